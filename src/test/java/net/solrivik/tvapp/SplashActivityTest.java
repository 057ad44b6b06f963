/*
 * Robolectric tests of the start screen: what the application records at start, loading the
 * channel list from the test channel server and passing it on to MainActivity, and the retry path
 * when the server or the network is missing. The last test feeds a list with an incomplete element
 * straight to the response handler.
 */
package net.solrivik.tvapp;

import static net.solrivik.tvapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import d.j.f2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ChannelServer;
import tv.app.channels.Channel;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void appStartsWithPushInitialised() {
        // assertSame requires the application object itself, not some other context.
        assertSame(RuntimeEnvironment.getApplication(), f2.initialized.context);
        assertEquals(f2.s.Notification, f2.initialized.display);
        assertEquals(true, f2.initialized.unsubscribeWhenDisabled);
    }

    private static ArrayList<Channel> mainScreenChannels(SplashActivity splash) throws InterruptedException {
        // Polls because the list arrives from the server in the background; the started intent
        // must target MainActivity and carry the list under channelsList.
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableArrayListExtra("channelsList");
    }

    @Test
    public void channelListOpensTheMainScreen() throws Exception {
        TestSupport.server();
        ArrayList<Channel> channels = mainScreenChannels(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ArrayList<Channel> expected = TestSupport.channels();
        assertEquals(expected.size(), channels.size());
        for (int i = 0; i < expected.size(); i++) {
            Channel want = expected.get(i);
            Channel got = channels.get(i);
            // Joining the four fields checks that each channel's id, name, logo and stream folder
            // came through the parcel in order.
            assertEquals(want.id + want.name + want.imageUrl + want.url, got.id + got.name + got.imageUrl + got.url);
        }
    }

    @Test
    public void unreachableServerShowsRetryWhichLoadsAgain() throws Exception {
        ChannelServer server = TestSupport.server();
        // With the server stopped the load fails while the network still looks connected, which
        // leaves the retry button showing; finally restarts the server on the same port because
        // other tests share it.
        server.stop();
        SplashActivity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> splash.retryButton.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, splash.loadingIndicator.getVisibility());
        } finally {
            server.start(ChannelServer.PORT);
        }
        // Retry hides its button and shows the loading indicator at once, then the restarted
        // server's five channels open the main screen.
        splash.retryButton.performClick();
        assertEquals(View.GONE, splash.retryButton.getVisibility());
        assertEquals(View.VISIBLE, splash.loadingIndicator.getVisibility());
        assertEquals(5, mainScreenChannels(splash).size());
    }

    /**
     * Starting offline leaves the retry button showing, so a later test can see whether handling a
     * response hides it.
     */
    private static SplashActivity offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void noNetworkAsksToConnectAndRetry() {
        SplashActivity splash = offline();
        assertEquals("No Internet Connection! Connect & Retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.retryButton.getVisibility());
        assertEquals(View.GONE, splash.loadingIndicator.getVisibility());
    }

    @Test
    public void anElementWithoutAKeyKeepsTheRetryButton() throws Exception {
        SplashActivity splash = offline();
        String full = "{\"ch_id\":\"1\",\"ch_name\":\"A\",\"img_url\":\"i\",\"ch_url\":\"u\"}";
        splash.handleChannelsResponse(new JSONArray("[" + full + ",{\"ch_id\":\"2\",\"ch_name\":\"B\",\"img_url\":\"i\"},"
                + full + "]"));
        assertEquals(View.VISIBLE, splash.retryButton.getVisibility());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The middle element lacks ch_url, so the whole response is dropped: no screen opens,
        // retry stays, and channels stays empty even though the other two elements are complete.
        assertEquals(0, splash.channels.size());
    }
}
