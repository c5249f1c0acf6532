/*
 * Stand-in for Compose foundation's Indication (obfuscated name).
 */
package u0

interface V_2 {
    object Default : V_2
}
