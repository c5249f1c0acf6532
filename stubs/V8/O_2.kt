/*
 * Stand-in for the firebase_auth plug-in's auth-state stream handler under its obfuscated name; [h]
 * sets the value it sends on, and a listener is sent the latest one when it starts listening.
 */
package V8

import io.flutter.plugin.common.EventChannel

open class O_2 : EventChannel.StreamHandler {
    @JvmField var a: Any? = null
    private var sink: EventChannel.EventSink? = null

    fun h(value: Any?) {
        a = value
        sink?.success(value)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        sink = events
        events.success(a)
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }
}
