// Stand-in for Volley's DiskBasedCache: a folder that holds no entries.
package d.b.b.w;

import java.io.File;

public class d_2 {
    public final File a;

    public d_2(File rootDirectory) {
        a = rootDirectory;
    }
}
