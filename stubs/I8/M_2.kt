/*
 * Stand-in for Guava's ImmutableList under its obfuscated name.
 */
package I8

open class M_2<E>(items: List<E>) : List<E> by ArrayList(items)
