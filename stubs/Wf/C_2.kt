/*
 * Kotlin's Unit under its obfuscated names (Wf.C_2, Wf.VoidResult): the one value C_2.a, returned
 * by functions that give nothing back.
 */
package Wf

class C_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField
        val a: C_2 = C_2()
    }
}

typealias VoidResult = C_2
