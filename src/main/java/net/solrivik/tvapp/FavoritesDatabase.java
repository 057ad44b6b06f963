/*
 * Lazily builds one shared FavoritesDatabase under a class-wide lock. The first call picks a
 * journal mode from the SDK level and whether the device reports low RAM, then builds a
 * configuration around the fixed file name. It then loads the implementation class by a name
 * derived from this class, attaches an open helper and copies configuration values onto it. Later
 * calls return the stored instance and ignore their context argument.
 */
package net.solrivik.tvapp;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import c.t.f_2;
import c.t.g_2;
import c.t.h_2;
import c.t.i_2;
import c.t.k;
import c.v.a.f.d_2;

import tv.app.core.DatabaseCallback;
import tv.app.core.FavoriteDao;

import java.util.concurrent.Executor;

public abstract class FavoritesDatabase extends h_2 {
    /**
     * Assigned only as the last step of a successful build, so if any step throws it stays null
     * and the next call starts over.
     */
    public static FavoritesDatabase instance;
    public abstract FavoriteDao favoriteDao();
    public static synchronized FavoritesDatabase getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            h_2.c_2 migrations = new h_2.c_2();
            h_2.b_2 walMode = h_2.b_2.WRITE_AHEAD_LOGGING;
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = c.c.a.a.a.d;
            d_2 helperFactory = new d_2();
            // Write-ahead logging unless the device reports low RAM
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Example: a null activityManager gives TRUNCATE; on KitKat or later a low-RAM device
            // gives TRUNCATE and any other gives WRITE_AHEAD_LOGGING; below KitKat any non-null
            // manager gives WRITE_AHEAD_LOGGING.
            h_2.b_2 resolvedMode = activityManager != null
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true)
                    ? walMode : h_2.b_2.TRUNCATE;
            // The name "fav_db_solrivik" reaches the open-helper config below through
            // configuration.c, so changing it points at a different database.
            c.t.a configuration = new c.t.a(applicationContext, "fav_db_solrivik", helperFactory, migrations, null, false,
                    resolvedMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
            String packageName = FavoritesDatabase.class.getPackage().getName();
            String canonicalName = FavoritesDatabase.class.getCanonicalName();
            boolean walEnabled = true;
            // Strips the package and appends _Impl, e.g. net.solrivik.tvapp.FavoritesDatabase gives
            // FavoritesDatabase_Impl; dots in nested names become underscores.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object implInstance;
            try {
                // A class with no package is looked up by implName alone; otherwise the package is
                // put back in front, giving net.solrivik.tvapp.FavoritesDatabase_Impl here.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for "
                        + FavoritesDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor"
                        + FavoritesDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of "
                        + FavoritesDatabase.class.getCanonicalName());
            }
            // The cast holds only while the derived name is exactly FavoritesDatabase_Impl;
            // renaming this class changes the looked-up name but not the cast.
            FavoritesDatabase_Impl database = (FavoritesDatabase_Impl) implInstance;
            i_2 openHelperCallback = new i_2(configuration, new DatabaseCallback(database, 1),
                    "e6487e461ef575beb79dac8df25caf6d", "6a092f9db373c821a62a940653624384");
            Context configContext = configuration.b;
            String configName = configuration.c;
            if (configContext == null) {
                throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
            }
            c.v.a.c_2.b_2 helperConfig = new c.v.a.c_2.b_2(configContext, configName, openHelperCallback);
            // The object returned here is stored in database.c_4 before anything reads that field,
            // and the walEnabled call below depends on it.
            c.v.a.c_2 openHelper = configuration.a.a(helperConfig);
            database.c_4 = openHelper;
            if (openHelper instanceof k) {
                ((k) openHelper).f = configuration;
            }
            // walEnabled stays true only when configuration.g is the WRITE_AHEAD_LOGGING value;
            // the same flag is handed to the helper and stored in database.f.
            if (configuration.g != walMode) {
                walEnabled = false;
            }
            database.c_4.a(walEnabled);
            database.g = configuration.e;
            database.b = configuration.h;
            database.e = configuration.f;
            database.f = walEnabled;
            // Only when configuration.j is set is a g_2 created from the name and database.d_4;
            // the new object is not kept in any field here.
            if (configuration.j) {
                f_2 tracker = database.d_4;
                Context trackerContext = configuration.b;
                String trackerName = configuration.c;
                new g_2(trackerContext, trackerName, tracker, tracker.d_4.b);
            }
            instance = database;
        }
        return instance;
    }
}
