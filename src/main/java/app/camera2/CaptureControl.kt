package app.camera2

import java.util.concurrent.Executor

/** Camera2's capture control: it runs on [executor] and counts the session configurations it has sent. */
open class CaptureControl(@JvmField val executor: Executor) {
    @JvmField var sessionConfigUpdates = 0

    open fun updateSessionConfig() {
        sessionConfigUpdates++
    }
}
