package safety

import android.util.Log

// Turns off a class once it has crashed, so that its code is skipped afterwards. The click, user-data
// and app-event code call the same checks by other names (guard.CrashGuard, crashshield.CrashShieldHandler).
object CrashGuard {
    private val disabled = HashSet<Class<*>>()

    @JvmStatic
    @Synchronized
    fun isDisabled(type: Class<*>): Boolean = type in disabled

    @JvmStatic
    fun isCrashing(type: Class<*>): Boolean = isDisabled(type)

    @JvmStatic
    fun isObjectCrashing(type: Class<*>): Boolean = isDisabled(type)

    @JvmStatic
    @Synchronized
    fun handle(error: Throwable, type: Class<*>) {
        disabled.add(type)
        Log.w("CrashGuard", "Disabled " + type.name, error)
    }

    @JvmStatic
    fun handleThrowable(error: Throwable, type: Class<*>) = handle(error, type)
}
