// Stand-in for Room's SharedSQLiteStatement: one compiled statement, shared while it is not in use.
package c.t;

import c.v.a.f.a;
import c.v.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l {
    public final AtomicBoolean a = new AtomicBoolean(false);
    private final h_2 database;
    public volatile f_2 c;

    public l(h_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    protected abstract String e();

    public f_2 a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return compile();
        }
        if (c == null) {
            c = compile();
        }
        return c;
    }

    private f_2 compile() {
        return new f_2(((a) database.c_4.b()).a.compileStatement(e()));
    }

    public void c(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
