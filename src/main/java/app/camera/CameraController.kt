package app.camera

import app.futures.SnapshotHost

/** The camera's controls. */
class CameraController(val torchControl: TorchControl) {
    /** A request to change the torch of [controller]. */
    class TorchRequest(val controller: CameraController)

    /** The torch: its state, set on request and completed at once. */
    class TorchControl {
        var torchState = 0
            private set

        fun setTorchState(state: Int, promise: SnapshotHost.ErrorListener) {
            torchState = state
            promise.set(null)
        }
    }
}
