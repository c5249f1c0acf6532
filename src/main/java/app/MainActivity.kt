package app

import app.callbacks.FeatureSupportApi
import app.callbacks.WebViewFeatureApi
import app.callbacks.WebViewFlutterApi
import app.camera.CameraHostApis
import app.camera.CameraPluginRegistrar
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
        // The WebView plug-in: its registrar, and the feature check on its channel.
        val registrar = WebViewFlutterApi(engine.dartExecutor, this)
        FeatureSupportApi.setUp(engine.dartExecutor, WebViewFeatureApi(registrar))
        // The camera plug-in: its registrar, with the engine's textures and this activity's lifecycle, and its host APIs.
        val camera = CameraPluginRegistrar(engine.dartExecutor, this).apply { textureRegistry = engine.renderer; lifecycleOwner = this@MainActivity }
        CameraHostApis.setUp(engine.dartExecutor, camera)
    }
}
