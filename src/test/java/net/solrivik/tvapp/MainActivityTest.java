/*
 * Robolectric tests of the main channel screen. open() starts it with TestSupport's five channels
 * in the intent, as SplashActivity does, while the test channel server runs for the update check.
 * The tests cover the grid's contents and layout, case-blind search, opening the player, the
 * toolbar menu and its dialog, and the version check. Screens that the activity starts are read
 * from Robolectric's record of started activities, and open, nameAt and menu are shared with
 * FavoritesTest.
 */
package net.solrivik.tvapp;

import static net.solrivik.tvapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tv.app.channels.Channel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.server();
    }

    static MainActivity open() {
        // The extra's key must be channelsList, the key SplashActivity sends; setup() runs create,
        // start and resume, so the grid is laid out when this returns.
        Intent intent = new Intent().putParcelableArrayListExtra("channelsList", TestSupport.channels());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static String nameAt(MainActivity main, int index) {
        return ((TextView) main.channelGrid.getChildAt(index).findViewById(R.id.channelName)).getText().toString();
    }

    static Menu menu(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.my_toolbar)).getMenu();
    }

    @Test
    public void gridShowsEveryChannelThreeToARow() {
        MainActivity main = open();
        assertEquals(5, main.channelGrid.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(TestSupport.channels().get(i).name, nameAt(main, i));
        }
        // Children 0 and 2 share a top edge and child 3 sits lower, so the first row holds exactly
        // three channels.
        assertEquals(main.channelGrid.getChildAt(0).getTop(), main.channelGrid.getChildAt(2).getTop());
        assertTrue(main.channelGrid.getChildAt(3).getTop() > main.channelGrid.getChildAt(2).getTop());
    }

    @Test
    public void searchFiltersByNameInAnyCase() {
        MainActivity main = open();
        SearchView search = (SearchView) menu(main).findItem(R.id.search).getActionView();
        // "sPORT" matches only Sports One, so the match ignores case; main.channels then starts
        // with Sports One, so the filter replaces the field's list.
        search.setQuery("sPORT", false);
        assertEquals(1, main.channelGrid.getCount());
        assertEquals("Sports One", main.channels.get(0).name);
        search.setQuery("", false);
        assertEquals(5, main.channelGrid.getCount());
    }

    @Test
    public void tappingAChannelOpensThePlayerAndAsksForAnAd() {
        MainActivity main = open();
        // The ad counter is a static shared by every test, so it is compared with its value before
        // the tap, not with a fixed number.
        int ads = StartAppAd.shown;
        // Position 1 is Sports One, so the intent must carry id "2" together with the whole
        // five-channel list that the player switches through.
        main.channelGrid.performItemClick(main.channelGrid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("channel_id"));
        ArrayList<Channel> list = intent.getParcelableArrayListExtra("channelsList");
        assertEquals(5, list.size());
        assertEquals(ads + 1, StartAppAd.shown);
    }

    /**
     * Runs the action and returns the data of the activity it started; getNextStartedActivity also
     * takes that intent off the record, so each call sees only its own. If the action starts
     * nothing, the null result makes this throw.
     */
    private static String startedBy(MainActivity main, Runnable action) {
        action.run();
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    @Test
    public void menuItemsAndTheDeveloperDialog() {
        MainActivity main = open();
        Menu menu = menu(main);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                startedBy(main, () -> menu.performIdentifierAction(R.id.moreapps, 0)));
        assertEquals(main.getString(R.string.website_url), startedBy(main, () -> menu.performIdentifierAction(R.id.website, 0)));
        menu.performIdentifierAction(R.id.developer, 0);
        // The developer item shows a custom dialog, taken as the latest one Robolectric saw; its
        // email and web buttons each start an intent, and the close button dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("mailto:developer@example.com", startedBy(main, () -> dialog.findViewById(R.id.bt_email).performClick()));
        assertEquals(main.getString(R.string.developer_url), startedBy(main, () -> dialog.findViewById(R.id.bt_web).performClick()));
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        open();
        // The check runs in the background, so the test waits a second and drains the looper
        // before asserting that the default served version brings no dialog.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Raising the served version to 2 makes the next screen offer the update; finally puts 1
        // back because every test class shares this server.
        TestSupport.server().latestVersion = "2";
        try {
            open();
            AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
            assertEquals("A new version is available.", shadowOf(dialog).getMessage().toString());
        } finally {
            TestSupport.server().latestVersion = "1";
        }
    }
}
