/*
 * Robolectric tests of storing favorites from the channel grid and of listing them. Each test
 * starts with the database singleton cleared and the test channel server running. Long presses go
 * straight to the grid's listener and wait for the toast that reports the result, and rows are
 * read back on a separate thread. The second test stores two favorites on one screen, opens a
 * fresh screen, switches it to favorites, and then checks the playback intent, a removal under a
 * search filter, and the switch back.
 */
package net.solrivik.tvapp;

import static net.solrivik.tvapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.app.core.Favorite;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Before
    public void freshDatabase() throws Exception {
        // Drops the cached instance so the next getInstance builds a database for this test's
        // application instead of reusing the previous test's.
        FavoritesDatabase.instance = null;
        TestSupport.server();
    }

    private static List<Favorite> rows() throws Exception {
        // Runs the read on its own thread and blocks on get(), keeping the query off the main
        // thread.
        return Executors.newSingleThreadExecutor().submit(() -> FavoritesDatabase
                .getInstance(RuntimeEnvironment.getApplication()).favoriteDao().getAll()).get();
    }

    private static View longPress(MainActivity main, int position, String toast) throws InterruptedException {
        View item = main.channelGrid.getChildAt(position);
        main.channelGrid.getOnItemLongClickListener().onItemLongClick(main.channelGrid, item, position, position);
        // waitFor keeps running the main looper until this exact toast shows; the reset stops a
        // later press from matching it.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        return item.findViewById(R.id.favoriteStat);
    }

    private static int iconOf(View icon) {
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void longPressAddsThenRemovesAFavorite() throws Exception {
        MainActivity main = MainActivityTest.open();
        assertEquals(R.drawable.favoriteicon, iconOf(longPress(main, 1, "Added to Favorite")));
        List<Favorite> rows = rows();
        assertEquals(1, rows.size());
        // Joining the three fields checks them in one assertion: id "2", the name "Sports One" and
        // that channel's logo address.
        assertEquals("2Sports One" + TestSupport.API + "logos/sportsone.png",
                rows.get(0).channelId + rows.get(0).name + rows.get(0).logo);
        assertEquals(R.drawable.notfavicon, iconOf(longPress(main, 1, "Removed from Favorite")));
        assertEquals(0, rows().size());
    }

    private static int colorOf(View button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void favoritesButtonListsTheStoredFavorites() throws Exception {
        MainActivity first = MainActivityTest.open();
        longPress(first, 0, "Added to Favorite");
        longPress(first, 3, "Added to Favorite");

        // A second screen is opened so the favorites must come from the database, not from
        // anything the first screen kept.
        MainActivity main = MainActivityTest.open();
        main.favoritesButton.performClick();
        // The tag is set in the load task's onPostExecute, so it shows that the list has arrived;
        // idle then runs whatever is still queued on the main looper before the grid is inspected.
        waitFor(() -> main.favoritesButton.getTag().equals("showingFav"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("showCh", main.channelsButton.getTag());
        assertEquals(main.getColor(R.color.colorAccent), colorOf(main.favoritesButton));
        assertEquals(main.getColor(R.color.colorPrimaryDark), colorOf(main.channelsButton));
        assertEquals(2, main.channelGrid.getChildCount());
        assertEquals("Music", MainActivityTest.nameAt(main, 1));

        main.channelGrid.performItemClick(main.channelGrid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("4", intent.getStringExtra("channel_id"));

        ((SearchView) MainActivityTest.menu(main).findItem(R.id.search).getActionView()).setQuery("Music", false);
        // Only id 4 is left afterwards, so this press at position 0 removed the first stored
        // favorite, id 1.
        longPress(main, 0, "Removed from Favorite");
        assertEquals("4", rows().get(0).channelId);

        main.channelsButton.performClick();
        assertEquals("showingCh", main.channelsButton.getTag());
        assertEquals("showFav", main.favoritesButton.getTag());
        // A count of 1 rather than 5 shows that the "Music" query still filters the channel list
        // after the switch.
        assertEquals(1, main.channelGrid.getCount());
    }
}
