package media

/** A media period that loads in steps; after each step it asks its callback to continue, until released. */
class LoadingPeriod(@JvmField var callback: Callback?) {
    fun interface Callback {
        fun onContinueLoadingRequested(period: LoadingPeriod)
    }

    @JvmField var released = false
}
