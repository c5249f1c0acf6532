package tracking

// App event tracking, started once it is enabled.
object Tracker {
    @JvmStatic
    var enabled = false

    @JvmStatic
    var started = false
        private set

    @JvmStatic
    fun start() {
        started = true
    }
}
