// Stand-in for ActionBar.
package c.b.k;

public abstract class a {
    public void h() {
    }
}
