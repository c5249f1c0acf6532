package app.browser

import android.content.Context
import app.callbacks.setUpHandlers
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** The custom-tab browser's close API: it broadcasts the close action in [context]. */
class BrowserCloseApi(@JvmField val context: Context) {
    companion object {
        /** Sets up closeWebView of the url_launcher plug-in on [api]. */
        fun setUp(messenger: BinaryMessenger, api: BrowserCloseApi) =
            setUpHandlers(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.", StandardMessageCodec.INSTANCE,
                mapOf("closeWebView" to app.channel.handlers.ChannelHandler2(api, 5)))
    }
}
