/*
 * Stand-in for androidx.concurrent's CallbackToFutureAdapter under its obfuscated name: [c_2] is
 * the resolver that gets the completer [a_2].
 */
package W1;

public final class b_2 {
    public interface c_2<T> {
        Object f(a_2<T> completer);
    }

    /** Completer: holds the value or the failure set on it. */
    public static final class a_2<T> {
        public T a;
        public Throwable b;
        public boolean c;

        public boolean b(T value) {
            if (c) return false;
            a = value;
            c = true;
            return true;
        }

        public boolean d(Throwable error) {
            if (c) return false;
            b = error;
            c = true;
            return true;
        }
    }
}
