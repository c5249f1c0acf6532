package dispatch

import android.os.Handler
import android.os.Looper
import android.os.Message

/** Hands posted message codes to a receiver on a looper's thread. */
class EventDispatcher {
    class DispatchHandler(looper: Looper, private val receiver: (Int) -> Unit) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            receiver(msg.what)
        }
    }
}
