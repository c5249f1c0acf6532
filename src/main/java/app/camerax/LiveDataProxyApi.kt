package app.camerax

import androidx.lifecycle.LiveData
import app.camera.CameraPluginRegistrar
import app.camera.ObservedDataType

/** The camera plug-in's LiveData api. */
open class LiveDataProxyApi(val pigeonRegistrar: CameraPluginRegistrar) {
    /** A LiveData with the type of value it holds. */
    open class LiveDataWrapper(val liveData: LiveData<*>, val type: ObservedDataType)
}
