/*
 * Stand-in for Flutter's BasicMessageChannel under its obfuscated name: [c_2] is its message
 * handler and [d_2] its reply, the same things as BasicMessageChannel.MessageHandler and Reply.
 */
package tf;

import io.flutter.plugin.common.BasicMessageChannel;

public class b_2 {
    public interface c_2<T> extends BasicMessageChannel.MessageHandler<Object> {
        void b(Object message, a_2 reply);

        @Override
        default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
            b(message, new a_2(reply));
        }
    }

    public interface d_2<T> extends BasicMessageChannel.Reply<Object> {
        void g(Object reply);

        @Override
        default void reply(Object reply) {
            g(reply);
        }
    }
}
