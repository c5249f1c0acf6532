/*
 * Stand-in for the CameraX plug-in's ImageAnalysis ProxyApi under its obfuscated name; [b] clears
 * the analyzer.
 */
package yf

open class U_2(@JvmField val a: l1_2) {
    fun b(analysis: G.N_2) = analysis.b()
}
