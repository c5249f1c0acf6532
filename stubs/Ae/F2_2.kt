/*
 * Stand-in for the payment SDK's text field controller (obfuscated name): the field's text as
 * state, changed with b.
 */
package Ae

open class F2_2(initial: String = "") {
    @JvmField
    val a: runtime.MutableState<String> = Bg.f_2.v(initial, L0.p1_2.b)

    open fun b(text: String) {
        a.value = text
    }
}
