package app.camera

import android.view.OrientationEventListener

/** Watches the device's orientation for the camera plug-in through [orientationListener]. */
class OrientationManager(val proxy: OrientationManagerApi) {
    var orientationListener: OrientationEventListener? = null
    var lastOrientation = 0
}
