package app.messaging

/** The answer of a method call on a method channel: a result or an error. */
interface MethodResult {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)
}
