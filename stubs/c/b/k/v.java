// Stand-in for WindowDecorActionBar.
package c.b.k;

public class v extends a {
}
