/*
 * Stand-in for a Kotlin lambda under its obfuscated name that takes a task's result.
 */
package C2

fun interface m_2 {
    fun invoke(result: Any?)
}
