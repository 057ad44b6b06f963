// Stand-in for ExoPlayer's DefaultRenderersFactory (constructor only).
package d.e.a.b;

import android.content.Context;

public class w {
    public w(Context context) {
    }
}
