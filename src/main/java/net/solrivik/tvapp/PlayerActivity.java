/*
 * Plays one channel at a time from a list passed in by intent, and lets the user step through that
 * list with on-screen buttons, a channel list and remote channel keys. Every switch follows the
 * same path: maybeShowAd counts it, channelIndex moves, and a new StreamUrlTask asks the server
 * for the stream link off the main thread. Back on the main thread, the task builds a fresh player
 * and a media source chosen by the link's type. The player and media source come from the task
 * that finished last, while channelIndex holds the last switch requested. The lifecycle callbacks
 * act on the player only when one exists.
 */
package net.solrivik.tvapp;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.h_2;
import c.s.d.k;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import d.e.a.b.d1.m;
import d.e.a.b.d1.t;
import d.e.a.b.f1.d_2;
import d.e.a.b.h1.o;
import d.e.a.b.h1.p;
import d.e.a.b.i1.d0;
import d.e.a.b.i1.e_2;
import d.e.a.b.t0;
import d.e.a.b.u;
import d.e.a.b.w;
import d.e.a.b.x;

import tv.app.channels.ChannelAdapter;
import tv.app.channels.PlaybackErrorHandler;
import tv.app.channels.Channel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PlayerActivity extends h_2 {
    public PlayerView playerView;
    public LinearLayout controlsLayout;
    /**
     * Replaced in each onPostExecute and set to null by releasePlayer; the lifecycle methods check
     * it for null before use.
     */
    public t0 player;
    public t mediaSource;
    public ArrayList<Channel> channels = new ArrayList<>();
    public RecyclerView channelListView;
    /**
     * Position in channels of the channel last requested; the switch handlers only move it while
     * it stays within 0 and channels.size() - 1.
     */
    public int channelIndex;
    public String channelId;
    /**
     * Set true with every new player and never cleared in this class, so onPause pauses whenever a
     * player has been built.
     */
    public boolean playWhenReady;
    /**
     * Counts channel switches for maybeShowAd, starting at zero for each activity instance.
     */
    public int adCounter = 0;
    /**
     * Posted with a ten-second delay; INVISIBLE keeps the list's layout space, unlike the GONE
     * used by the toggles, and both count as hidden for the toggles' VISIBLE checks.
     */
    public Runnable hideChannelListTask = new Runnable() {
        @Override
        public void run() {
            channelListView.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Returns true only when field a is 0 and some throwable in the cause chain of field b,
     * starting with b itself, is an m; any other value of a returns false without reading b.
     */
    public static boolean isBehindLiveWindow(x playbackException) {
        if (playbackException.a == 0) {
            e_2.e(playbackException.a == 0);
            e_2.d(playbackException.b);
            for (Throwable cause = (IOException) playbackException.b; cause != null; cause = cause.getCause()) {
                if (cause instanceof m) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Can be called repeatedly: after the first call player is null, so later calls do nothing,
     * and mediaSource is cleared with it to keep the pair in step.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.K();
            player = null;
            mediaSource = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is set up before any switch can call maybeShowAd; with splash and automatic
        // interstitials turned off, the only ad requests made in this class come from maybeShowAd.
        StartAppSDK.init(this, getString(R.string.startapp_app_id), false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Requires extras carrying the channelsList array and the channel_id string.
        Bundle bundle = getIntent().getExtras();
        channels = bundle.getParcelableArrayList("channelsList");
        channelId = bundle.getString("channel_id");
        // -1 when the requested channel is not in the list
        channelIndex = -1;
        // Linear search by id; if ids repeat, the first match wins.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).id.equals(channelId)) {
                channelIndex = i;
                break;
            }
        }
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.exoplayer_view);
        controlsLayout = findViewById(R.id.exo_main_ctl);
        ImageView backButton = findViewById(R.id.img_back);
        ImageView channelsListButton = findViewById(R.id.ch_playlist);
        ImageView previousButton = findViewById(R.id.ch_prev);
        ImageView nextButton = findViewById(R.id.ch_next);
        channelListView = findViewById(R.id.channels_list);
        channelListView.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL, false));
        channelListView.setItemAnimator(new k());
        ChannelAdapter channelAdapter = new ChannelAdapter(this, channels);
        channelListView.setAdapter(channelAdapter);
        channelListView.h(new RecyclerView.r() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                // Removing before posting keeps a single pending hide, so the list stays up for
                // ten seconds after the last scroll event rather than after the first.
                channelListView.removeCallbacks(hideChannelListTask);
                channelListView.postDelayed(hideChannelListTask, 10000);
            }
        });
        FrameLayout playerHolder = findViewById(R.id.playerholder);
        // Handle channel list item clicks
        d.c.a.b_2.a(channelListView)
                .b = (recyclerView, position, v) -> {
            // Picking an item jumps directly to that position and counts as a switch for
            // maybeShowAd.
            maybeShowAd();
            channelIndex = position;
            new StreamUrlTask().execute();
        };
        playerHolder.setOnClickListener(v -> playerView.m());
        channelsListButton.setOnClickListener(v -> {
            // A list hidden by the timer is INVISIBLE, not VISIBLE, so the next press shows it
            // again.
            if (channelListView.getVisibility() == View.VISIBLE) {
                channelListView.setVisibility(View.GONE);
            } else {
                channelListView.setVisibility(View.VISIBLE);
                channelListView.requestFocus();
                // Opening from this button schedules the automatic hide; opening with the MENU key
                // does not.
                channelListView.postDelayed(hideChannelListTask, 10000);
            }
        });
        backButton.setOnClickListener(v -> {
            releasePlayer();
            finish();
        });
        previousButton.setOnClickListener(v -> {
            // At index 0 only a toast appears and nothing is loaded; an index of -1 also lands in
            // that branch.
            if (channelIndex > 0) {
                maybeShowAd();
                channelIndex--;
                new StreamUrlTask().execute();
            } else {
                Toast.makeText(PlayerActivity.this, "You are on the first channel", Toast.LENGTH_LONG).show();
            }
        });
        nextButton.setOnClickListener(v -> {
            // The exact comparison with size - 1 lets an index of -1 step forward to 0.
            if (channelIndex == (channels.size() - 1)) {
                Toast.makeText(PlayerActivity.this, "You are on the last channel", Toast.LENGTH_LONG).show();
            } else {
                maybeShowAd();
                channelIndex++;
                new StreamUrlTask().execute();
            }
        });
        // The first load uses the index found by the search above.
        new StreamUrlTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Runs only when a player already exists, such as on return from another screen; the
            // first player gets these flags in onPostExecute instead.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            player.d(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Does the same as onResume; on a normal start both run, onStart first.
        if (player != null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            player.d(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // playWhenReady is set with every new player, so this check passes whenever a player has
        // been built.
        if (playWhenReady) {
            if (player != null) {
                player.d(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second call, for example after the back button already released the player, finds
        // player null and does nothing.
        releasePlayer();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handled keys return true so they are consumed; all other keys fall through to the
        // default handling.
        switch (keyCode) {
            // Same bounds check and ad counting as the next button; CHANNEL_DOWN mirrors the
            // previous button.
            case KeyEvent.KEYCODE_CHANNEL_UP:
                if (channelIndex == (channels.size() - 1)) {
                    Toast.makeText(PlayerActivity.this, "You are on the last channel", Toast.LENGTH_LONG).show();
                } else {
                    maybeShowAd();
                    channelIndex++;
                    new StreamUrlTask().execute();
                }
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (channelIndex > 0) {
                    maybeShowAd();
                    channelIndex--;
                    new StreamUrlTask().execute();
                } else {
                    Toast.makeText(PlayerActivity.this, "You are on the first channel", Toast.LENGTH_LONG).show();
                }
                return true;
            // Showing the list from this key sets no hide timer, so it stays until toggled or
            // scrolled; hiding it also moves focus back to the controls.
            case KeyEvent.KEYCODE_MENU:
                if (channelListView.getVisibility() == View.VISIBLE) {
                    channelListView.setVisibility(View.GONE);
                    playerView.m();
                    controlsLayout.requestFocus();
                } else {
                    channelListView.setVisibility(View.VISIBLE);
                    channelListView.requestFocus();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each switch creates its own task, which captures channelIndex when it is constructed, so a
     * later switch does not change which channel this task loads or labels.
     */
    @SuppressLint("StaticFieldLeak")
    public class StreamUrlTask extends AsyncTask<Void, Void, String> {
        // The channel that this switch asked for, kept for the request and the title.
        public int index = channelIndex;

        @Override
        public String doInBackground(Void... params) {
            String link = null;
            try {
                // Spaces are removed before URL-encoding; for example, a channel named "Film Two"
                // is sent as ch_name=FilmTwo.
                URL url = new URL(getString(R.string.apiUrl) + "app.php?ch_name="
                        + URLEncoder.encode(channels.get(index).name.replace(" ", ""), "UTF-8"));
                // The credential string is sent Base64-encoded in a Basic Authorization header;
                // NO_WRAP keeps the encoded value on one line.
                String authString = "YOUR_USERNAME:YOUR_PASSWORD";
                String encodedAuthString = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // Output is enabled but no body is written; the only parameter travels in the
                // query string.
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Authorization", "Basic " + encodedAuthString);
                con.setRequestProperty("User-Agent", "Example Stream 1.0");
                InputStream resp = con.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(resp));
                String response;
                // Each line overwrites link, so only the last response line is appended to the
                // channel's base url. An empty body counts as a failed request.
                while ((response = br.readLine()) != null) {
                    link = channels.get(index).url + response;
                }
                br.close();
                if (link == null) {
                    throw new IOException("Empty answer");
                }
            } catch (IOException e) {
                // Any I/O failure, including the empty-answer case thrown above, falls back to
                // problem.mp4 on the API host, so a null link is never returned.
                link = getString(R.string.apiUrl) + "problem.mp4";
            }
            return link;
        }

        @Override
        public void onPostExecute(String result) {
            // A screen that was left meanwhile gets no player.
            if (isDestroyed()) {
                return;
            }
            // Looked up by the captured index, so the title matches the fetched link even if
            // channelIndex has moved since.
            String channelName = channels.get(index).name;
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Each load discards the previous player and builds a completely new one rather than
            // reusing it.
            if (player != null) {
                player.K();
            }
            w renderersFactory = new w(PlayerActivity.this);
            d_2 trackSelector = new d_2();
            u loadControl = new u();
            Looper looper = d0.B();
            d.e.a.b.h1.e_2 bandwidthMeter;
            // Shared bandwidth meter, created on first use
            synchronized (b.a.b.b.a.class) {
                if (b.a.b.b.a.B == null) {
                    d.e.a.b.h1.m.a builder = new d.e.a.b.h1.m.a(PlayerActivity.this);
                    b.a.b.b.a.B = new d.e.a.b.h1.m(builder.a, builder.b, builder.c, builder.d_4, builder.e);
                }
                bandwidthMeter = b.a.b.b.a.B;
            }
            d.e.a.b.v0.a.a_2 analyticsCollector = new d.e.a.b.v0.a.a_2();
            player = new t0(PlayerActivity.this, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsCollector,
                    looper);
            player.d(true);
            // Records for onPause that a player now exists.
            playWhenReady = true;
            TextView text = findViewById(R.id.vid_title);
            text.setText(channelName);
            playerView.setPlayer(player);
            Uri uri = Uri.parse(result);
            // Only the values 0 to 3 are handled below; any other value throws
            // IllegalStateException from this main-thread callback.
            int type = d0.L(uri);
            String version;
            try {
                String packageName = getPackageName();
                PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);

                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Keeps the user agent well formed, for example "Example Stream 1.0/?
                // (Linux;Android 11) ExoPlayerLib/2.10.7".
                version = "?";
            }
            // For example, versionName "1.4" on Android release "9" gives "Example Stream 1.0/1.4
            // (Linux;Android 9) ExoPlayerLib/2.10.7".
            String userAgent =
                    "Example Stream 1.0/"
                            + version
                            + " (Linux;Android "
                            + Build.VERSION.RELEASE
                            + ") "
                            + "ExoPlayerLib/2.10.7";
            // Every media source below fetches through this factory, so all stream requests carry
            // this user agent.
            o httpDataSourceFactory = new o(userAgent);
            switch (type) {
                case 0: // DASH
                    mediaSource = new DashMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
                    break;
                case 1: // SmoothStreaming
                    mediaSource = new SsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
                    break;
                case 2: // HLS
                    mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
                    break;
                case 3: // other (progressive)
                    mediaSource = new d.e.a.b.d1.w(uri, httpDataSourceFactory, new d.e.a.b.z0.e_2(), new p(), null,
                            1048576, null);
                    break;
                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
            player.J(mediaSource, true, true);
            // Register the error handler as a player listener
            PlaybackErrorHandler errorHandler = new PlaybackErrorHandler(PlayerActivity.this);
            // A fresh handler wrapper is attached to each new player, so addIfAbsent never finds
            // an equal entry from an earlier load.
            player.R();
            player.c.h.addIfAbsent(new d.e.a.b.p.a(errorHandler));
        }
    }

    public void maybeShowAd() {
        // Example: switches 5, 10 and 15 show an ad, and the switches in between only count.
        adCounter++;
        if (adCounter % 5 == 0) {
            StartAppAd.showAd(this);
        }
    }

    @Override
    public void onBackPressed() {
        // releasePlayer checks for null itself; the player is let go before e.a() is called.
        if (player != null) {
            releasePlayer();
        }
        e.a();
    }
}
