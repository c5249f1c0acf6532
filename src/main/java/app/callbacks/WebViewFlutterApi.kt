package app.callbacks

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import io.flutter.plugin.common.BinaryMessenger

/** The WebView plug-in's registrar: its messenger, codec and instance manager, and the app's context. */
open class WebViewFlutterApi(binaryMessenger: BinaryMessenger, val context: Context) : PigeonRegistrar(binaryMessenger) {
    /** The process-wide object that Dart reaches through the static-instance call. */
    val sharedInstance: Any get() = CookieManager.getInstance()

    /** Logs an error that a call to Dart answered with. */
    fun logError(exception: Throwable) {
        Log.e("PigeonProxyApiRegistrar", "${exception.javaClass.simpleName}, Message: ${exception.message}, Stacktrace: ${Log.getStackTraceString(exception)}")
    }

    /** The WebView that Flutter shows as a platform view. */
    open class PlatformWebView(context: Context) : WebView(context)
}
