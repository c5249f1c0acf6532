/*
 * Stand-in for the credentials library's controller constants under its obfuscated name: [b] holds
 * the status codes that may be retried (network and internal errors).
 */
package D2

object a_2 {
    @JvmField
    val b: Set<Int> = setOf(7, 8)
}
