package camera.zoom

import androidx.camera.core.f_2

/** Frames waiting for analysis; its listener is handed each frame. */
class FrameQueue {
    fun interface Listener {
        fun onFrame(frame: f_2)
    }
}
