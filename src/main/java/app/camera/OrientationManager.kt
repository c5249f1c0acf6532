package app.camera

import android.view.OrientationEventListener

/** Watches the device's orientation for the camera plug-in through [orientationListener]; [a] is the display's rotation. */
class OrientationManager(val proxy: OrientationManagerApi) : yf.L_2 {
    var orientationListener: OrientationEventListener? = null
    var lastOrientation = 0

    override fun a(): Int = proxy.registrar.u()?.rotation ?: 0
}
