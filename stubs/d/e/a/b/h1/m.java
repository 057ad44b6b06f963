// Stand-in for ExoPlayer's DefaultBandwidthMeter and its builder.
package d.e.a.b.h1;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class m implements e_2 {
    /**
     * Ignores every argument and measures no bandwidth, unlike DefaultBandwidthMeter.
     */
    public m(Context context, Map<Integer, Long> initialBitrates, int slidingWindowMaxWeight, Object clock,
             boolean resetOnNetworkTypeChange) {
    }

    public static class a {
        public final Context a;
        public final Map<Integer, Long> b = new HashMap<>();
        public final int c = 2000;
        public final Object d_4 = null;
        public final boolean e = true;

        public a(Context context) {
            a = context;
        }
    }
}
