package app.camera

import java.util.concurrent.Executor

/** Keeps the repeating metering surface of a camera, worked on [executor]. */
class MeteringRepeatingManager(val executor: Executor) {
    var isAttached = false
}
