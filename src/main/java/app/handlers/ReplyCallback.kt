package app.handlers

import android.util.Log
import app.callbacks.PigeonError
import io.flutter.plugin.common.BasicMessageChannel

/**
 * The reply of a call to Dart whose outcome nothing waits for (kind 6: WebViewClient.onPageStarted):
 * an error list or an unreachable channel is logged.
 */
class ReplyCallback(val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        val error = if (reply is List<*>) {
            if (reply.size > 1) PigeonError(reply[0] as String, reply[1] as String?, reply[2]) else null
        } else {
            PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted'.", "")
        }
        if (error != null) Log.e("ReplyCallback", "${error.code}: ${error.errorMessage}")
    }
}
