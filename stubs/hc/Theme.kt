/*
 * Stand-in for the payment SDK's theme under obfuscated names: c_2 its colors, d_2 its typography,
 * t_2 their composition locals (f typography, g colors), a_2.a the on-primary color.
 */
package hc

import F1.I_2

class c_2(
    @JvmField val b: Long = 0xffe6ebf1L,
    @JvmField val d: Long = 0xff30313dL,
    @JvmField val i: Long = 0xffe0e0e0L,
    @JvmField val l: Long = 0xff0570deL,
    @JvmField val m: Long = 0xff0a5bb8L,
)

class d_2(@JvmField val h: I_2 = I_2(fontSize = 16))

object t_2 {
    @JvmField
    val f = runtime.CompositionLocal { d_2() }

    @JvmField
    val g = runtime.CompositionLocal { c_2() }
}

object a_2 {
    @JvmField
    val a: Long = 0xffffffffL
}
