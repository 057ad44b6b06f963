// Stand-in for Room's DatabaseConfiguration.
package c.t;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a {
    public final c.v.a.c_2.Factory a;
    public final Context b;
    public final String c;
    public final List<?> e;
    public final boolean f;
    public final h_2.b_2 g;
    public final Executor h;
    public final boolean j;

    /**
     * Migrations, the transaction executor and the migration and copy settings are ignored here;
     * Room's DatabaseConfiguration keeps them.
     */
    public a(Context context, String name, c.v.a.c_2.Factory factory, h_2.c_2 migrations, List<?> callbacks,
             boolean allowMainThreadQueries, h_2.b_2 journalMode, Executor queryExecutor, Executor transactionExecutor,
             boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
             Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        a = factory;
        b = context;
        c = name;
        e = callbacks;
        f = allowMainThreadQueries;
        g = journalMode;
        h = queryExecutor;
        j = multiInstanceInvalidation;
    }
}
