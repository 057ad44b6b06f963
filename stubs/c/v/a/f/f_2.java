// Stand-in for FrameworkSQLiteStatement: one statement, bound through a and executed through b.
package c.v.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteProgram a;
    public final SQLiteStatement b;

    public f_2(SQLiteStatement statement) {
        a = statement;
        b = statement;
    }
}
