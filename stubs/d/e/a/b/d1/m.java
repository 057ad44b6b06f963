// Stand-in for ExoPlayer's BehindLiveWindowException.
package d.e.a.b.d1;

import java.io.IOException;

public class m extends IOException {
}
