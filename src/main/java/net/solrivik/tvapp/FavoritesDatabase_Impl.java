/*
 * Concrete class that FavoritesDatabase.getInstance loads by name; it creates its FavoriteDao_Impl
 * lazily, once per database, with double-checked locking over a volatile field.
 */
package net.solrivik.tvapp;

import tv.app.core.FavoriteDao;
import tv.app.core.FavoriteDao_Impl;

public final class FavoritesDatabase_Impl extends FavoritesDatabase {
  public volatile FavoriteDao _favoriteDao;

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
