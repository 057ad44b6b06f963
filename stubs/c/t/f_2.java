// Stand-in for Room's InvalidationTracker: this app registers no observers, so there are no triggers to sync.
package c.t;

public class f_2 {
    public final h_2 d_4;

    public f_2(h_2 database) {
        d_4 = database;
    }

    public void g(c.v.a.b_2 db) {
    }
}
