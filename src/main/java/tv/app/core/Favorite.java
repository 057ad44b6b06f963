package tv.app.core;

/**
 * One row of the favorites table.
 */
public class Favorite {
    public int id;
    public String channelId;
    public String name;
    public String logo;
}
