/*
 * Stand-in for Guava's ImmutableCollection under its obfuscated name; [a_2] is the list builder:
 * [a_2.c] adds and [a_2.g] builds.
 */
package I8

open class v_2 {
    class a_2<E> {
        private val items = ArrayList<E>()

        fun c(item: E): a_2<E> = apply { items.add(item) }

        fun g(): M_2<E> = M_2(items)
    }
}
