// Stand-in for ExoPlaybackException: its type (0 = source) and cause.
package d.e.a.b;

public class x extends Exception {
    public final int a;
    public final Throwable b;

    public x(int type, Throwable cause) {
        super(cause);
        a = type;
        b = cause;
    }
}
