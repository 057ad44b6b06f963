/*
 * Reads stored favorites: the row for one channel id, or every row.
 */
package tv.app.core;

import java.util.List;

public interface FavoriteDao {
    Favorite findByChannelId(String channelId);

    List<Favorite> getAll();
}
