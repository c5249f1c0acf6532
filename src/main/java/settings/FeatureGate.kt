package settings

// A feature switch whose state is delivered to a callback once known.
object FeatureGate {
    fun interface Callback {
        fun onCompleted(enabled: Boolean)
    }
}
