// Stand-in for ExoPlayer's Assertions.
package d.e.a.b.i1;

public class e_2 {
    /**
     * Unlike ExoPlayer, both checks run whatever its assertions flag says.
     */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T d(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
