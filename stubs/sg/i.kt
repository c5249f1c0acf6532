/*
 * Stand-in for Kotlin's Sequence.asIterable under an obfuscated name.
 */
package sg

object i {
    @JvmStatic
    fun <T> R(sequence: Sequence<T>): Iterable<T> = sequence.asIterable()
}
