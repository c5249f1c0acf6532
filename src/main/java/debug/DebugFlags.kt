package debug

/** Whether the plug-in logs and prints errors, as Dart sets it. */
object DebugFlags {
    @JvmField var debug = false
}
