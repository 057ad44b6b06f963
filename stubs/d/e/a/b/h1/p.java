// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (constructor only).
package d.e.a.b.h1;

public class p {
    public p() {
    }
}
