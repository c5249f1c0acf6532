package crashshield

/** The crash guard under the name the app-event code uses; it is safety.CrashGuard. */
object CrashShieldHandler {
    @JvmStatic
    fun isObjectCrashing(type: Class<*>): Boolean = safety.CrashGuard.isDisabled(type)

    @JvmStatic
    fun handleThrowable(error: Throwable, type: Class<*>) = safety.CrashGuard.handle(error, type)
}
