package camera.zoom

/** A live value: the latest result posted to [data], read back by fetches. */
class LiveObservable {
    /** A posted value. */
    class Result(@JvmField val value: Any?)

    /** Holds the latest result; null until the first one is set. */
    class Data {
        @Volatile
        private var current: Result? = null

        fun currentValue(): Result? = current

        fun setValue(result: Result) {
            current = result
        }
    }

    @JvmField
    val data = Data()
}
