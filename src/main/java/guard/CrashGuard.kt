package guard

/** The crash guard under the name the click and user-data code use; it is safety.CrashGuard. */
object CrashGuard {
    @JvmStatic
    fun isCrashing(type: Class<*>): Boolean = safety.CrashGuard.isDisabled(type)

    @JvmStatic
    fun handleThrowable(error: Throwable, type: Class<*>) = safety.CrashGuard.handle(error, type)
}
