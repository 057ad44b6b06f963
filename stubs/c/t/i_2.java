// Stand-in for RoomOpenHelper: creates the tables with the identity hash on create, checks the hash on open.
package c.t;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import c.v.a.b_2;
import c.v.a.c_2;

public class i_2 extends c_2.Callback {
    /** Creates the tables of one schema version. */
    public abstract static class a {
        public final int a;

        protected a(int version) {
            a = version;
        }

        public abstract void b(b_2 db);
    }

    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public i_2(c.t.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(b_2 db) {
        delegate.b(db);
        SQLiteDatabase database = ((c.v.a.f.a) db).a;
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }

    /**
     * Always throws in this stub; Room's open helper first runs the configured migrations and,
     * where allowed, a destructive recreate.
     */
    @Override
    public void onUpgrade(b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(b_2 db) {
        try (Cursor cursor = ((c.v.a.f.a) db).a.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
            String stored = cursor.moveToFirst() ? cursor.getString(0) : null;
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
            }
        }
    }
}
