package webview

// Hands a call's result to its callback, as the Result stand-in the callbacks read (Wf.n_2).
object ResultDispatcher {
    @JvmStatic
    fun deliver(channelName: String?, callback: Any?, result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(Wf.n_2(if (failure != null) Wf.n_2.a_2(failure) else result.getOrNull()))
    }
}
