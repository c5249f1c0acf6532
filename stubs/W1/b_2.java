/*
 * Stand-in for androidx.concurrent's CallbackToFutureAdapter under its obfuscated name: [c_2] is
 * the resolver that gets the completer [a_2]; [a] makes the future (the project's FutureAdapter).
 */
package W1;

public final class b_2 {
    public interface c_2<T> {
        Object f(a_2<T> completer);
    }

    /** getFuture: a future that the completer handed to [resolver] completes. */
    public static <T> com.google.common.util.concurrent.ListenableFuture<T> a(c_2<T> resolver) {
        return concurrent.FutureAdapter.getFuture(completer -> resolver.f(new a_2<>(completer)));
    }

    /** Completer: holds the value or the failure set on it, and completes its future [e] with it. */
    public static final class a_2<T> {
        public T a;
        public Throwable b;
        public boolean c;
        public final concurrent.FutureAdapter.Completer<T> e;

        public a_2(concurrent.FutureAdapter.Completer<T> future) {
            e = future;
        }

        public a_2() {
            this(null);
        }

        public boolean b(T value) {
            if (c) return false;
            a = value;
            c = true;
            if (e != null) e.set(value);
            return true;
        }

        public boolean d(Throwable error) {
            if (c) return false;
            b = error;
            c = true;
            if (e != null) e.setException(error);
            return true;
        }
    }
}
