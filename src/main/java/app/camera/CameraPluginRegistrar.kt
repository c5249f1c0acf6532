package app.camera

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.callbacks.PigeonRegistrar
import io.flutter.plugin.common.BinaryMessenger

/** The camera plug-in's registrar: its messenger, instance manager, context and lifecycle owner. */
open class CameraPluginRegistrar(binaryMessenger: BinaryMessenger, val context: Context) : PigeonRegistrar(binaryMessenger) {
    var lifecycleOwner: LifecycleOwner? = null

    /** The engine's texture registry, which makes the preview surfaces. */
    lateinit var textureRegistry: io.flutter.view.TextureRegistry

    val instances get() = instanceManager

    fun findLifecycleOwner(): LifecycleOwner? = lifecycleOwner
}
