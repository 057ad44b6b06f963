// Stand-in for DefaultItemAnimator.
package c.s.d;

public class k {
}
