package net.solrivik.tvapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (no test): serves the channel server stand-in, launches SplashActivity as the app's host does,
 * follows it to the screen it opens and prints the channel names that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestSupport.waitFor(() -> shadowOf(splash).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Main screen shows:");
        for (int i = 0; i < main.channelGrid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) main.channelGrid.getChildAt(i).findViewById(R.id.channelName)).getText());
        }
    }
}
