package platform

/** Platform features picked once for the running JVM. */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    companion object {
        @JvmField val IMPLEMENTATION = PlatformSupport()
    }
}
