package activityresult

/** Starts a registered activity-result request; unregister drops the registration. */
interface ResultLauncher<I> {
    fun launch(input: I)

    fun unregister()
}
