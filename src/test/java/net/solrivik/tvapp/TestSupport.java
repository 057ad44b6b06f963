package net.solrivik.tvapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.util.function.Supplier;

import server.ChannelServer;

/** The channel server stand-in, started once, and a wait that runs the main looper meanwhile. */
public final class TestSupport {
    private static ChannelServer server;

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
