/*
 * Stand-in for Flutter's FlutterActivity: on create it builds the engine and lets the app configure it.
 */
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

abstract class FlutterActivity : Activity() {
    lateinit var flutterEngine: FlutterEngine
        private set

    abstract fun provideFlutterEngine(): FlutterEngine

    open fun configureFlutterEngine(engine: FlutterEngine) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = provideFlutterEngine()
        configureFlutterEngine(flutterEngine)
    }
}
