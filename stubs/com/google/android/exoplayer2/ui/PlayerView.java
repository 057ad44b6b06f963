// Stand-in for ExoPlayer's PlayerView: holds the player and its controls; shown controls hide after a few seconds.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.a.b.t0;

public class PlayerView extends FrameLayout {
    public t0 player;
    private final Runnable hideControls = () -> setControlsVisibility(INVISIBLE);

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(t0 player) {
        this.player = player;
    }

    public void m() {
        setControlsVisibility(VISIBLE);
        removeCallbacks(hideControls);
        postDelayed(hideControls, 5000);
    }

    private void setControlsVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
