/*
 * Robolectric tests of the player screen, opened with a channel list and a channel id as
 * MainActivity sends them. Each stream address is the channel's url joined with a file that the
 * test channel server gives for that channel. awaitPlaying therefore polls until the media source
 * reports the expected address, then checks which source type was built and that the player is set
 * to play. The tests cover switching by buttons, keys and the side list, the ends of the list,
 * failed or empty server answers, playback errors, and releasing the player on pause, back and
 * destroy.
 */
package net.solrivik.tvapp;

import static net.solrivik.tvapp.TestSupport.API;
import static net.solrivik.tvapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.startapp.sdk.adsbase.StartAppAd;

import d.e.a.b.t0;
import d.e.a.b.x;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tv.app.channels.Channel;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Every test channel's url is this folder, so each played address is this folder plus the file
     * the server names, such as news24.m3u8.
     */
    private static final String STREAMS = API + "streams/";
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;

    @Before
    public void startServer() throws Exception {
        TestSupport.server();
    }

    private void open(ArrayList<Channel> channels, String channelId) {
        Intent intent = new Intent().putParcelableArrayListExtra("channelsList", channels).putExtra("channel_id", channelId);
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    private void awaitPlaying(String address, Class<?> sourceType) throws InterruptedException {
        // The address comes back through StreamUrlTask, so the test polls until the source in
        // place reports this address and not the previous channel's.
        waitFor(() -> activity.mediaSource != null && activity.mediaSource.a.toString().equals(address));
        // The class follows the address's ending here: .m3u8 gives HlsMediaSource, .mpd
        // DashMediaSource, .ism/manifest SsMediaSource, and .mp4 the remaining class.
        assertEquals(sourceType, activity.mediaSource.getClass());
        assertTrue(activity.player.playWhenReady);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void key(int code) {
        // Calls onKeyUp directly with an up event for that key code.
        activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void playsTheServersAddressAndSwitchesWithTheButtons() throws Exception {
        // Reset to 0 because the counter is static and other tests raise it, so the final check
        // counts only this test's switches.
        StartAppAd.shown = 0;
        open(TestSupport.channels(), "1");
        awaitPlaying(STREAMS + "news24.m3u8", HlsMediaSource.class);
        assertEquals("News 24", ((TextView) activity.findViewById(R.id.vid_title)).getText().toString());
        click(R.id.ch_next);
        awaitPlaying(STREAMS + "sportsone.mpd", DashMediaSource.class);
        click(R.id.ch_next);
        awaitPlaying(STREAMS + "movies.ism/manifest", SsMediaSource.class);
        click(R.id.ch_next);
        awaitPlaying(STREAMS + "music.mp4", d.e.a.b.d1.w.class);
        click(R.id.ch_prev);
        awaitPlaying(STREAMS + "movies.ism/manifest", SsMediaSource.class);
        assertEquals(0, StartAppAd.shown);
        click(R.id.ch_prev);
        awaitPlaying(STREAMS + "sportsone.mpd", DashMediaSource.class);
        // After four switches the counter is still 0, and the fifth switch raises it to 1.
        assertEquals("every fifth switch", 1, StartAppAd.shown);
    }

    @Test
    public void buttonsAndChannelKeysStopAtTheEnds() throws Exception {
        // Only News 24 and Sports One, so channel 1 is first and channel 2 is last.
        ArrayList<Channel> channels = new ArrayList<>(TestSupport.channels().subList(0, 2));
        open(channels, "1");
        // At an end the button only shows a toast, while the channel keys move through the list as
        // the buttons do.
        click(R.id.ch_prev);
        assertEquals("You are on the first channel", ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        awaitPlaying(STREAMS + "sportsone.mpd", DashMediaSource.class);
        click(R.id.ch_next);
        assertEquals("You are on the last channel", ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        awaitPlaying(STREAMS + "news24.m3u8", HlsMediaSource.class);
    }

    @Test
    public void aFailedOrEmptyServerAnswerPlaysTheProblemClip() throws Exception {
        ArrayList<Channel> channels = TestSupport.channels();
        // With the name "Unknown" the server's answer leads to the problem clip; the "Empty" name
        // is used on the second open.
        channels.get(0).name = "Unknown";
        channels.get(1).name = "Empty";
        open(channels, "1");
        awaitPlaying(API + "problem.mp4", d.e.a.b.d1.w.class);
        java.util.List<String[]> served = TestSupport.server().channels;
        // A served row named Empty with blank fields gives an answer with no stream in it; index 5
        // is that added row, removed in finally because the server is shared.
        served.add(new String[] {"channel", "6", "Empty", "", ""});
        try {
            open(channels, "2");
            awaitPlaying(API + "problem.mp4", d.e.a.b.d1.w.class);
        } finally {
            served.remove(5);
        }
    }

    @Test
    public void channelListShowsHidesAndSwitches() throws Exception {
        open(TestSupport.channels(), "1");
        androidx.recyclerview.widget.RecyclerView list = activity.channelListView;
        click(R.id.ch_playlist);
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        list.onScrollStateChanged(list, 1);
        // A scroll six seconds after opening restarts the hide timer, so the list still shows at
        // twelve seconds and is hidden at seventeen, eleven seconds after the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("10 s after the last scroll, not the first", View.VISIBLE, list.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, list.getVisibility());
        key(KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.performItemClick(null, 3, 3);
        awaitPlaying(STREAMS + "music.mp4", d.e.a.b.d1.w.class);
        key(KeyEvent.KEYCODE_MENU);
        // After a pick the menu key hides the list as GONE, and two playlist clicks toggle it back
        // to GONE.
        assertEquals(View.GONE, list.getVisibility());
        click(R.id.ch_playlist);
        click(R.id.ch_playlist);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void playbackErrorsReachTheErrorHandler() throws Exception {
        ArrayList<Channel> channels = TestSupport.channels();
        channels.get(0).url = API + "missing/";
        open(channels, "1");
        // The url ending in missing/ makes the first attempt fail, which reaches the error
        // handler's toast.
        waitFor(() -> "Playback failed".equals(ShadowToast.getTextOfLatestToast()));
        d.e.a.b.d1.t failed = activity.mediaSource;
        // Handing this error to the player's first registered listener must reload the stream: the
        // test waits for a new source object and checks that it keeps the same address.
        activity.player.c.h.get(0).a.a(new x(0, new d.e.a.b.d1.m()));
        waitFor(() -> activity.mediaSource != failed);
        assertEquals(API + "missing/news24.m3u8", activity.mediaSource.a.toString());
    }

    @Test
    public void pauseResumeAndBackRelease() throws Exception {
        open(TestSupport.channels(), "1");
        awaitPlaying(STREAMS + "news24.m3u8", HlsMediaSource.class);
        t0 player = activity.player;
        controller.pause();
        assertEquals(false, player.playWhenReady);
        // Pause clears playWhenReady and resume sets it again on the same player object.
        controller.resume();
        assertTrue(player.playWhenReady);
        click(R.id.img_back);
        assertTrue(player.released && activity.isFinishing());
        open(TestSupport.channels(), "1");
        awaitPlaying(STREAMS + "news24.m3u8", HlsMediaSource.class);
        player = activity.player;
        activity.onBackPressed();
        assertTrue(player.released && activity.isFinishing());
        controller.pause().stop().destroy();
        // Called after destroy, a late StreamUrlTask result must not build a new player.
        activity.new StreamUrlTask().onPostExecute(STREAMS + "news24.m3u8");
        assertEquals("no player after the screen is left", null, activity.player);
    }
}
