package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Range
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import app.cameracore.BoundCamera
import app.cameracore.CameraControl
import app.cameracore.CameraInfoHandle
import app.cameracore.CameraSelectorHandle
import app.cameracore.Preview
import app.cameraprovider.CameraProviderHandle
import app.executors.ExecutorProvider
import app.tasks2.ZoomState
import camera.zoom.CameraRegistry
import camera.zoom.ZoomStateProvider
import camera2.CameraImpl

/** The camera plug-in's ProcessCameraProvider api. */
open class CameraProviderApi(val pigeonRegistrar: CameraPluginRegistrar) {
    private val manager by lazy { pigeonRegistrar.context.getSystemService(CameraManager::class.java)!! }

    private val registry by lazy { CameraRegistry(manager, ExecutorProvider.executor()) }

    /** The process's provider, over a camera for each one that the device's CameraManager lists. */
    val provider by lazy { CameraProviderHandle(registry.cameras.map(::camera)) }

    /** The use cases of each camera that a stop of the lifecycle detached, which its start attaches again. */
    private val stopped = HashMap<CameraImpl, List<Any>>()
    private var observing = false

    /** Binds the use cases to the camera the selector picks, opening it, and returns that camera. */
    fun bind(provider: CameraProviderHandle, selector: CameraSelectorHandle, useCases: List<*>): BoundCamera {
        val info = selector.a(provider.cameraInfos).firstOrNull() as CameraInfoHandle? ?: throw IllegalArgumentException("No available camera can be found.")
        info.camera.attach(useCases.filterNotNull())
        useCases.filterIsInstance<Preview>().forEach { it.bind(info.bound, it.resolution) }
        provider.boundUseCases.addAll(useCases)
        if (!observing) pigeonRegistrar.lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> lifecycleChanged(provider, event) })
        observing = true
        return provider.cameras.first { it.info() === info }
    }

    /** Stopped closes the bound cameras, started opens them again, destroyed unbinds every use case and releases the cameras. */
    private fun lifecycleChanged(provider: CameraProviderHandle, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_STOP -> for (camera in provider.cameras.map { it.info().camera }) {
            provider.boundUseCases.filter(camera::isAttached).filterNotNull().takeIf { it.isNotEmpty() }?.let { stopped[camera] = it; camera.detach(it) }
        }
        Lifecycle.Event.ON_START -> stopped.forEach { (camera, useCases) -> camera.attach(useCases) }.also { stopped.clear() }
        Lifecycle.Event.ON_DESTROY -> provider.unbind(ArrayList(provider.boundUseCases)).also { registry.deinit() }
    }

    /** [camera] with the zoom range and exposure compensation range of its characteristics, at zoom ratio 1 where the range allows; its errors go to Dart's system services managers. */
    private fun camera(camera: CameraImpl): BoundCamera {
        camera.errorListener = { error -> pigeonRegistrar.instances.weakInstances.values.mapNotNull { it.get() as? SystemServicesManagerHost }.forEach { it.onCameraError(error) } }
        val characteristics = manager.getCameraCharacteristics(camera.id)
        val zoom = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
            ?: Range(1f, characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f)
        val ratio = 1f.coerceIn(zoom.lower, zoom.upper)
        val state = MutableLiveData(ZoomState(ratio, zoom.upper, zoom.lower, ZoomStateProvider.linearZoomFraction(ratio, zoom.lower, zoom.upper)))
        val exposure = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE) ?: Range(0, 0)
        return BoundCamera(CameraInfoHandle(camera, state, characteristics), CameraControl(camera, exposure.lower..exposure.upper, state))
    }
}
