// Stand-in for ArchTaskExecutor: its I/O executor.
package c.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public static final Executor d = Executors.newCachedThreadPool();
}
