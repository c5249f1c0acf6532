package safety

import android.util.Log

// Turns off a class once it has crashed, so that its code is skipped afterwards.
object CrashGuard {
    private val disabled = HashSet<Class<*>>()

    @JvmStatic
    @Synchronized
    fun isDisabled(type: Class<*>): Boolean = type in disabled

    @JvmStatic
    @Synchronized
    fun handle(error: Throwable, type: Class<*>) {
        disabled.add(type)
        Log.w("CrashGuard", "Disabled " + type.name, error)
    }
}
