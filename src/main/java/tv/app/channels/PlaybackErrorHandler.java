package tv.app.channels;

import android.widget.Toast;

import d.e.a.b.p;
import d.e.a.b.x;

import net.solrivik.tvapp.PlayerActivity;

/**
 * The player's error listener: a stream that fell behind its live window is loaded again; any other
 * error is told to the user.
 */
public class PlaybackErrorHandler implements p.b {
    public PlayerActivity activity;

    public PlaybackErrorHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(x error) {
        if (PlayerActivity.isBehindLiveWindow(error)) {
            activity.new StreamUrlTask().execute();
        } else {
            Toast.makeText(activity, "Playback failed", Toast.LENGTH_LONG).show();
        }
    }
}
