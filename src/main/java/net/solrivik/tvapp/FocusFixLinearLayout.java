package net.solrivik.tvapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose clearFocus does nothing once the view has no parent.
 */
public class FocusFixLinearLayout extends LinearLayout{

    public FocusFixLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void clearFocus() {

        // Only clear focus while still attached to a parent.
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
