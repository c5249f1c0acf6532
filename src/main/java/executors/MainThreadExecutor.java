package executors;

/** Holds the shared executor of the main thread, made on first use. */
public final class MainThreadExecutor {
    public static HandlerExecutor instance;

    private MainThreadExecutor() {
    }
}
