// Stand-in for ExoPlayer's DefaultTrackSelector (constructor only).
package d.e.a.b.f1;

public class d_2 {
    public d_2() {
    }
}
