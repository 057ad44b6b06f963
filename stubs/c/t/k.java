// Stand-in for Room's SQLiteCopyOpenHelper: only an instanceof target here.
package c.t;

public class k {
    public a f;
}
