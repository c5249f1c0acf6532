/*
 * Stand-in for Flutter's BasicMessageChannel under its obfuscated name: [c_2] is its message
 * handler and [d_2] its reply.
 */
package tf;

public class b_2 {
    public interface c_2<T> {
        void b(Object message, a_2 reply);
    }

    public interface d_2<T> {
        void g(Object reply);
    }
}
