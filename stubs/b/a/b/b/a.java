// Stand-in for the holder of ExoPlayer's shared bandwidth meter.
package b.a.b.b;

public class a {
    public static d.e.a.b.h1.m B;
}
