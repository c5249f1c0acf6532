/*
 * Stand-in for the pigeon reply helpers under their obfuscated name: [y] wraps a result and [z] an
 * error of code, message and details; z of two values is also Kotlin's listOf under this name.
 */
package o1

object c_2 {
    @JvmStatic fun y(result: Any?): List<Any?> = listOf(result)

    @JvmStatic fun z(code: Any?, message: Any?, details: Any?): List<Any?> = listOf(code, message, details)

    @JvmStatic fun z(first: Any?, second: Any?): List<Any?> = listOf(first, second)
}
