/*
 * Supplies the step that creates the favorites table: an auto-numbered integer id key plus text
 * columns for channel id, name and logo.
 */
package tv.app.core;

import c.t.i_2;
import c.v.a.b_2;
import c.v.a.f.a;

import net.solrivik.tvapp.FavoritesDatabase_Impl;

/**
 * Creates the favorites table of the given schema version.
 */
public class DatabaseCallback extends i_2.a {
    public DatabaseCallback(FavoritesDatabase_Impl database, int version) {
        super(version);
    }

    /**
     * IF NOT EXISTS keeps a rerun on a database that already has the table from failing.
     */
    @Override
    public void b(b_2 db) {
        ((a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`channelId` TEXT, `name` TEXT, `logo` TEXT)");
    }
}
