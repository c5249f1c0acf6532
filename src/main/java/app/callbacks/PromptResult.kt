package app.callbacks

/** The outcome of a call to Dart as its reply callback gets it. */
class PromptResult(val result: Result<Any?>) {
    val isFailure: Boolean get() = result.isFailure
    val exception: Throwable? get() = result.exceptionOrNull()
    val value: Any? get() = result.getOrNull()
}
