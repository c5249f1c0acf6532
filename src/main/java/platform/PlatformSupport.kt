package platform

/** Platform features picked once for the running JVM. */
object PlatformSupport {
    @JvmField val IMPLEMENTATION = errors.ThrowableUtils
}
