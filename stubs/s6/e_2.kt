/*
 * Stand-in for a library provider (obfuscated name): a gives its value.
 */
package s6

fun interface e_2 {
    fun a(): Any?
}
