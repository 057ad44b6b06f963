/*
 * Runs the favorites table's SQL over the database it is given. The insert binds channel id, name
 * and logo and leaves id to the table's autoincrement, and the delete statement matches a row by
 * its id. Both lookups go through query, which copies every returned row, column by column, into a
 * new Favorite.
 */
package tv.app.core;

import android.database.Cursor;

import c.t.c_2;
import c.t.h_2;
import c.t.l;
import c.v.a.f.a;
import c.v.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites table's queries, and the insert and delete statements that MainActivity runs itself.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
    public final h_2 database;
    public final c_2<Favorite> insertionAdapter;
    public final l deleteStatement;

    public FavoriteDao_Impl(h_2 database) {
        this.database = database;
        insertionAdapter = new c_2<Favorite>(database) {
            @Override
            protected String e() {
                return "INSERT OR ABORT INTO `favorites` (`channelId`,`name`,`logo`) VALUES (?,?,?)";
            }

            @Override
            public void d(f_2 statement, Favorite entity) {
                // Positions 1 to 3 match the three ? marks in the order channelId, name, logo.
                statement.a.bindString(1, entity.channelId);
                statement.a.bindString(2, entity.name);
                statement.a.bindString(3, entity.logo);
            }
        };
        deleteStatement = new l(database) {
            @Override
            protected String e() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }
        };
    }

    @Override
    public Favorite findByChannelId(String channelId) {
        // LIMIT 1 keeps only the first match, and an empty result gives null, so callers must
        // check for null before using the row.
        List<Favorite> found = query("SELECT * FROM `favorites` WHERE `channelId` = ? LIMIT 1", channelId);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<Favorite> getAll() {
        return query("SELECT * FROM `favorites`");
    }

    private List<Favorite> query(String sql, String... args) {
        database.b();
        database.a();
        List<Favorite> favorites = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws;
        // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of the
        // four columns.
        try (Cursor cursor = ((a) database.c_4.b()).a.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Favorite favorite = new Favorite();
                favorite.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                favorite.channelId = cursor.getString(cursor.getColumnIndexOrThrow("channelId"));
                favorite.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                favorite.logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
                favorites.add(favorite);
            }
        }
        return favorites;
    }
}
