// Stand-in for Room's EntityInsertionAdapter: a shared insert statement and how an entity binds to it.
package c.t;

import c.v.a.f.f_2;

public abstract class c_2<T> extends l {
    public c_2(h_2 database) {
        super(database);
    }

    public abstract void d(f_2 statement, T entity);
}
