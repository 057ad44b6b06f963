// Stand-in for the NoboButton library's button view.
package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class NoboButton extends Button {
    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
