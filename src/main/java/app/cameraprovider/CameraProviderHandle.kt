package app.cameraprovider

import app.cameracore.BoundCamera

/** CameraX's ProcessCameraProvider: the cameras it can bind and the use cases bound so far, which unbinding detaches. */
class CameraProviderHandle(val cameras: List<BoundCamera>) : d0.g_2() {
    override val a: a_2 = object : a_2() {
        override fun e() = unbind(ArrayList(a))
    }

    val boundUseCases get() = a.a

    val cameraInfos get() = cameras.map { it.info() }

    /** Detaches [useCases] from the cameras they are attached to. */
    fun unbind(useCases: List<*>) {
        for (camera in cameras.map { it.info().camera }) useCases.filter(camera::isAttached).takeIf { it.isNotEmpty() }?.let { camera.detach(it.filterNotNull()) }
        boundUseCases.removeAll(useCases)
        useCases.filterIsInstance<app.cameracore.Preview>().forEach { it.bind(null, null) }
    }
}
