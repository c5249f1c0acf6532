package webviewapi

import android.webkit.ValueCallback
import replies.ReplyForwarder

/** Passes the result of evaluated JavaScript to the forwarder. */
class JavascriptCallback(@JvmField val forwarder: ReplyForwarder) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) = forwarder.forward(value)
}
