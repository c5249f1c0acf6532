/*
 * Stand-in for Compose's Density (obfuscated name).
 */
package R1

interface b_2 {
    val density: Float
}
