/*
 * Stand-in for Compose foundation's RowScope (obfuscated name).
 */
package y0

interface V_2 {
    object Instance : V_2
}
