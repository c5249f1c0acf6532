package app

import android.content.Intent
import app.auth.AuthPlugin
import app.browser.BrowserCloseApi
import app.callbacks.FeatureSupportApi
import app.callbacks.WebViewFactory
import app.callbacks.WebViewFeatureApi
import app.callbacks.WebViewFlutterApi
import app.callbacks.WebViewHostApis
import app.camera.CameraHostApis
import app.camera.CameraPluginRegistrar
import app.channel.LocalAuthApi
import app.fields.ContextHolder
import app.messaging.MessagingPlugin
import app.pathprovider.PathProviderApi
import app.pigeon.FirebaseCorePlugin
import app.prefs.SharedPreferencesBackend
import app.signin.SignInApi
import app.videoplayer.VideoPlayerApi
import appevents.AppEventsPlugin
import com.reactnativestripesdk.StripeSdkModule
import crypto.kdf.KeyDerivation
import geolocation.GeolocatorPlugin
import imagepicker.PickerPlugin
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import maps.MapController
import userdata.UserDataHolder

/** The app's Flutter activity: its engine gets the platform-view registry and the plug-ins' handlers. */
class MainActivity : FlutterFragmentActivity() {
    private val picker = PickerPlugin()

    /** The payment plug-in's module, which the sheets it starts answer through. */
    lateinit var payments: StripeSdkModule
        private set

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
        // The camera plug-in: its registrar, with the engine's textures and this activity's lifecycle, and its host APIs.
        val camera = CameraPluginRegistrar(engine.dartExecutor, this).apply { textureRegistry = engine.renderer; lifecycleOwner = this@MainActivity }
        CameraHostApis.setUp(engine.dartExecutor, camera)
        // The video player plug-in: its host API, with players drawn on the engine's textures, reading this app's assets.
        VideoPlayerApi.setUp(engine.dartExecutor, engine.renderer, this)
        // Firebase core, auth and messaging, sign-in and credentials, and the app-events logger.
        MessagingPlugin().setUp(engine.dartExecutor, this)
        FirebaseCorePlugin(applicationContext).setUp(engine.dartExecutor)
        AuthPlugin.setUp(engine.dartExecutor, this)
        SignInApi.setUp(engine.dartExecutor, this)
        AppEventsPlugin.setUp(engine.dartExecutor, applicationContext)
        // Storage and device plug-ins: shared preferences, paths, local auth, location, browser.
        SharedPreferencesBackend.setUp(engine.dartExecutor, SharedPreferencesBackend(applicationContext))
        PathProviderApi.setUp(engine.dartExecutor, PathProviderApi(applicationContext))
        LocalAuthApi.setUp(engine.dartExecutor, applicationContext)
        GeolocatorPlugin.setUp(engine.dartExecutor, GeolocatorPlugin(applicationContext))
        BrowserCloseApi.setUp(engine.dartExecutor, BrowserCloseApi(applicationContext))
        // The image picker, attached to this activity, which hands it its results.
        picker.attach(this)
        PickerPlugin.setUp(engine.dartExecutor, picker)
        // The maps plug-in: its view factory; each map sets up its own channels.
        MapController.setUp(engine.platformViewRegistry, engine.dartExecutor)
        // The payment plug-in: its module on its MethodChannel, starting the payment sheets, and its card field.
        payments = StripeSdkModule(this, engine.dartExecutor)
        engine.platformViewRegistry.registerViewFactory(StripeSdkModule.CARD_FIELD, payments.cardField)
    }

    override fun onDestroy() {
        picker.detach()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        picker.activityState?.pickerDelegate?.onActivityResult(requestCode, resultCode, data)
        if (!payments.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }
}
