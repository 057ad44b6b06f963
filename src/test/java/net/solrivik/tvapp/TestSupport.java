package net.solrivik.tvapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.Supplier;

import server.ChannelServer;
import tv.app.channels.Channel;

/** The channel server stand-in, started once, and a wait that runs the main looper meanwhile. */
public final class TestSupport {
    public static final String API = "http://localhost:8099/api/";
    private static ChannelServer server;

    /** The channels that the server's data file lists, in order. */
    public static ArrayList<Channel> channels() {
        String[][] rows = {{"News 24", "news24"}, {"Sports One", "sportsone"}, {"Movies", "movies"}, {"Music", "music"},
                {"Kids", "kids"}};
        ArrayList<Channel> channels = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            Channel channel = new Channel();
            channel.id = String.valueOf(i + 1);
            channel.name = rows[i][0];
            channel.imageUrl = API + "logos/" + rows[i][1] + ".png";
            channel.url = API + "streams/";
            channels.add(channel);
        }
        return channels;
    }

    public static ChannelServer server() throws Exception {
        if (server == null) {
            server = new ChannelServer(Path.of("stubs/server/channels.txt")).start(ChannelServer.PORT);
        }
        return server;
    }

    /** Runs the main looper until value gives something other than null or false, for up to 10 s. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
