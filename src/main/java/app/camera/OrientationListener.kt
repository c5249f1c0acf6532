package app.camera

import android.content.Context
import android.view.OrientationEventListener

/** Keeps the manager's last orientation up to date. */
class OrientationListener(val manager: OrientationManager, context: Context) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        manager.lastOrientation = orientation
    }
}
