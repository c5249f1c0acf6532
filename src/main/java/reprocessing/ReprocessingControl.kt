package reprocessing

import android.media.ImageWriter
import java.util.concurrent.atomic.AtomicBoolean

/** Controls reprocessing of captured images. */
class ReprocessingControl {
    /** The writer images are reprocessed through, active until closed. */
    class WriterHolder(@JvmField var imageWriter: ImageWriter?) {
        @JvmField val isActive = AtomicBoolean(true)
    }
}
