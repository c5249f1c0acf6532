package app.cameravideo

import java.util.concurrent.atomic.AtomicReference

/** CameraX's video Recorder: [E] holds its current media spec. */
class Recorder(spec: RecordingSpec) {
    @JvmField val E = AtomicReference<Any?>(spec)

    companion object {
        /** The value an observable holds now. */
        @JvmStatic
        fun l(observable: AtomicReference<Any?>): Any? = observable.get()
    }
}
