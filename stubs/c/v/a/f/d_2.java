// Stand-in for FrameworkSQLiteOpenHelperFactory: open helpers over the framework's SQLiteOpenHelper.
package c.v.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.v.a.c_2;

public class d_2 implements c_2.Factory {
    @Override
    public c_2 a(c_2.b_2 configuration) {
        c_2.Callback callback = configuration.callback;
        // onConfigure and onDowngrade are not forwarded to the callback, unlike
        // FrameworkSQLiteOpenHelper; a downgrade gets SQLiteOpenHelper's own exception.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new a(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new a(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new a(db));
            }
        };
        return new c_2() {
            @Override
            public void a(boolean enabled) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }

            @Override
            public c.v.a.b_2 b() {
                return new a(helper.getWritableDatabase());
            }
        };
    }
}
