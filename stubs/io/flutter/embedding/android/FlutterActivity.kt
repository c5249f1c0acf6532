/*
 * Stand-in for Flutter's FlutterActivity: on create it builds the engine and lets the app configure it.
 * It is a LifecycleOwner, whose lifecycle ends when the activity is destroyed.
 */
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.engine.FlutterEngine

abstract class FlutterActivity : Activity(), LifecycleOwner {
    override val lifecycle = Lifecycle()

    lateinit var flutterEngine: FlutterEngine
        private set

    abstract fun provideFlutterEngine(): FlutterEngine

    open fun configureFlutterEngine(engine: FlutterEngine) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = provideFlutterEngine()
        configureFlutterEngine(flutterEngine)
    }

    override fun onDestroy() {
        lifecycle.destroy()
        super.onDestroy()
    }
}
