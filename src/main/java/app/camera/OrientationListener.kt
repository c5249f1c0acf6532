package app.camera

import android.content.Context
import android.view.OrientationEventListener

/** Keeps the manager's last orientation up to date, and tells Dart when the device has turned to another orientation. */
class OrientationListener(val manager: OrientationManager, context: Context) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val turned = name(orientation) != name(manager.lastOrientation)
        manager.lastOrientation = orientation
        val registrar = manager.proxy.registrar
        if (turned) registrar.call("DeviceOrientationManager", "onDeviceOrientationChanged", registrar.logger("DeviceOrientationManager"), manager, name(orientation))
    }

    /** The device orientation of [angle] (0 upright, 90 turned clockwise with the left side up), as Dart's DeviceOrientation names it. */
    private fun name(angle: Int) = listOf("PORTRAIT_UP", "LANDSCAPE_LEFT", "PORTRAIT_DOWN", "LANDSCAPE_RIGHT")[(angle + 45) / 90 % 4]
}
