package app

import crypto.kdf.KeyDerivation
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/** The app's Flutter activity: its engine gets the platform-view registry and the plug-ins' handlers. */
class MainActivity : FlutterActivity() {
    override fun provideFlutterEngine() = FlutterEngine(this, KeyDerivation(3, false))
}
