package app

import app.callbacks.FeatureSupportApi
import app.callbacks.WebViewFactory
import app.callbacks.WebViewFeatureApi
import app.callbacks.WebViewFlutterApi
import app.callbacks.WebViewHostApis
import app.fields.ContextHolder
import crypto.kdf.KeyDerivation
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import userdata.UserDataHolder

/** The app's Flutter activity: its engine gets the platform-view registry and the plug-ins' handlers. */
class MainActivity : FlutterActivity() {
    override fun provideFlutterEngine(): FlutterEngine {
        ContextHolder.context = applicationContext
        UserDataHolder.appContext = applicationContext
        return FlutterEngine(this, KeyDerivation(3, false))
    }

    override fun configureFlutterEngine(engine: FlutterEngine) {
        // The WebView plug-in: its registrar, the feature check and the other host APIs on their channels, and its view factory.
        val registrar = WebViewFlutterApi(engine.dartExecutor, this)
        FeatureSupportApi.setUp(engine.dartExecutor, WebViewFeatureApi(registrar))
        WebViewHostApis.setUp(engine.dartExecutor, registrar)
        engine.platformViewRegistry.registerViewFactory("plugins.flutter.io/webview", WebViewFactory(registrar))
    }
}
