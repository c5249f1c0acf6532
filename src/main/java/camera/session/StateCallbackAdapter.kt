package camera.session

import android.hardware.camera2.CameraCaptureSession

/** Hands capture-session state changes on to [callback]. */
class StateCallbackAdapter(@JvmField val callback: CameraCaptureSession.StateCallback)
