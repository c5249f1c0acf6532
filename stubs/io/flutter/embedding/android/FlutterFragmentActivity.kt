/*
 * Stand-in for Flutter's FlutterFragmentActivity, a FragmentActivity: on create it builds the engine and
 * lets the app configure it. Its lifecycle tells its observers when the activity starts, stops and is
 * destroyed, and it hands permission results to the plug-ins' listeners.
 */
package io.flutter.embedding.android

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry

abstract class FlutterFragmentActivity : androidx.fragment.app.l() {
    private val permissionListeners = ArrayList<PluginRegistry.RequestPermissionsResultListener>()

    lateinit var flutterEngine: FlutterEngine
        private set

    abstract fun provideFlutterEngine(): FlutterEngine

    open fun configureFlutterEngine(engine: FlutterEngine) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = provideFlutterEngine()
        configureFlutterEngine(flutterEngine)
    }

    override fun onStart() {
        super.onStart()
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycle.handleLifecycleEvent(this, Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    fun addRequestPermissionsResultListener(listener: PluginRegistry.RequestPermissionsResultListener) = permissionListeners.add(listener)

    fun removeRequestPermissionsResultListener(listener: PluginRegistry.RequestPermissionsResultListener) = permissionListeners.remove(listener)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        ArrayList(permissionListeners).any { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
