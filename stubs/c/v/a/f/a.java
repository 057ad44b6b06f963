// Stand-in for FrameworkSQLiteDatabase.
package c.v.a.f;

import android.database.sqlite.SQLiteDatabase;

import c.v.a.b_2;

/**
 * Only wraps the database; FrameworkSQLiteDatabase also implements the full SupportSQLiteDatabase
 * query API.
 */
public class a implements b_2 {
    public final SQLiteDatabase a;

    public a(SQLiteDatabase database) {
        a = database;
    }
}
