// Stand-in for ExoPlayer's AnalyticsCollector (constructor only).
package d.e.a.b.v0.a;

public class a_2 {
    public a_2() {
    }
}
