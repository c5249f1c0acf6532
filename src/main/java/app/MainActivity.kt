package app

import android.content.Intent
import app.browser.BrowserCloseApi
import app.callbacks.FeatureSupportApi
import app.callbacks.WebViewFeatureApi
import app.callbacks.WebViewFlutterApi
import app.channel.LocalAuthApi
import app.fields.ContextHolder
import app.pathprovider.PathProviderApi
import app.prefs.SharedPreferencesBackend
import crypto.kdf.KeyDerivation
import geolocation.GeolocatorPlugin
import imagepicker.PickerPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import maps.MapController
import userdata.UserDataHolder

/** The app's Flutter activity: its engine gets the platform-view registry and the plug-ins' handlers. */
class MainActivity : FlutterActivity() {
    private val picker = PickerPlugin()

    override fun provideFlutterEngine(): FlutterEngine {
        ContextHolder.context = applicationContext
        UserDataHolder.appContext = applicationContext
        return FlutterEngine(this, KeyDerivation(3, false))
    }

    override fun configureFlutterEngine(engine: FlutterEngine) {
        // The WebView plug-in: its registrar, and the feature check on its channel.
        val registrar = WebViewFlutterApi(engine.dartExecutor, this)
        FeatureSupportApi.setUp(engine.dartExecutor, WebViewFeatureApi(registrar))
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
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        picker.activityState?.pickerDelegate?.onActivityResult(requestCode, resultCode, data)
    }
}
