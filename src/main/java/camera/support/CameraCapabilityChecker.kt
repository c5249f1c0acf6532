package camera.support

import camera.zoom.ZoomRangeHolder

/** Tells whether a session supports capabilities; without an extension session everything is supported. */
object CameraCapabilityChecker {
    @JvmStatic
    fun isSupported(source: ZoomRangeHolder?, capabilities: IntArray): Boolean =
        source == null || capabilities.all { it in source.capabilities }
}
