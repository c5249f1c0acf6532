/*
 * Stand-in for Compose foundation's LocalIndication (obfuscated name).
 */
package androidx.compose.foundation

object d_2 {
    @JvmField
    val a_6 = runtime.CompositionLocal<u0.V_2> { u0.V_2.Default }
}
