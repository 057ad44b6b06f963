// Stand-in for ExoPlayer's DefaultLoadControl (constructor only).
package d.e.a.b;

public class u {
    public u() {
    }
}
