package app

import android.content.Intent
import app.callbacks.FeatureSupportApi
import app.callbacks.WebViewFeatureApi
import app.callbacks.WebViewFlutterApi
import app.fields.ContextHolder
import com.reactnativestripesdk.StripeSdkModule
import crypto.kdf.KeyDerivation
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import userdata.UserDataHolder

/** The app's Flutter activity: its engine gets the platform-view registry and the plug-ins' handlers. */
class MainActivity : FlutterActivity() {
    /** The payment plug-in's module, which the sheets it starts answer through. */
    lateinit var payments: StripeSdkModule
        private set

    override fun provideFlutterEngine(): FlutterEngine {
        ContextHolder.context = applicationContext
        UserDataHolder.appContext = applicationContext
        return FlutterEngine(this, KeyDerivation(3, false))
    }

    override fun configureFlutterEngine(engine: FlutterEngine) {
        // The WebView plug-in: its registrar, and the feature check on its channel.
        val registrar = WebViewFlutterApi(engine.dartExecutor, this)
        FeatureSupportApi.setUp(engine.dartExecutor, WebViewFeatureApi(registrar))
        // The payment plug-in: its module on its MethodChannel, starting the payment sheets.
        payments = StripeSdkModule(this, engine.dartExecutor)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!payments.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }
}
