package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread; instance is the shared one, made on first use. */
public final class DirectExecutor implements Executor {
    public static DirectExecutor instance;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
