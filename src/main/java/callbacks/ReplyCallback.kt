package callbacks

import io.flutter.plugin.common.BasicMessageChannel
import webview.RemovalReply

/**
 * The reply of a Dart call, handed to [target] as [kind] picks. Kind 8: the answer to
 * removeStrongReference; a list of code, message and details is a failure, anything else a success.
 */
class ReplyCallback(@JvmField val target: Any?, @JvmField val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        val removal = target as RemovalReply
        if (reply is List<*> && reply.size > 1) {
            removal.onResult(Result.failure(IllegalStateException("${reply[0]}: ${reply[1]} (${reply[2]})")))
        } else if (reply is List<*>) {
            removal.onResult(Result.success(Unit))
        } else {
            removal.onResult(Result.failure(IllegalStateException("channel-error: Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.")))
        }
    }
}
