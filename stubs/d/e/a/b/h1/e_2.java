// Stand-in for ExoPlayer's BandwidthMeter.
package d.e.a.b.h1;

public interface e_2 {
}
