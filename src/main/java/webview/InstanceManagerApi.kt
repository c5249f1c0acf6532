package webview

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** The Dart instance manager's channel API. */
object InstanceManagerApi {
    @JvmField
    val codec: MessageCodec<Any?> = StandardMessageCodec()
}
