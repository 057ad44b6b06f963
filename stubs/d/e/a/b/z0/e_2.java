// Stand-in for ExoPlayer's DefaultExtractorsFactory (constructor only).
package d.e.a.b.z0;

public class e_2 {
    public e_2() {
    }
}
