package sdkutil

/** Asks whether an SDK feature is on and tells the callback the answer. */
object FeatureChecker {
    fun interface Callback {
        fun initOnce(enabled: Boolean)
    }

    /** The features that are on, by name. */
    @JvmField val enabled = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun checkFeature(feature: String, callback: Callback) = callback.initOnce(feature in enabled)
}
