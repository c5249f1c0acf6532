/*
 * Stand-in for Compose UI's empty inspector info (obfuscated name).
 */
package x1

object E0_2 {
    @JvmField
    val a_6: Any = "NoInspectorInfo"
}
