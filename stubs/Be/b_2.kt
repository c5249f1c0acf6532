/*
 * Stand-in for the payment SDK's merged lambda under its obfuscated name; kind 2 reads the
 * publishable key for the context that its provider yields.
 */
package Be

import android.content.Context

class b_2(@JvmField val a: Xe.g_2<*>, @JvmField val b: Int) : Function0<Any?> {
    override fun invoke(): Any? = j_2(a.get() as Context, 9).invoke()
}
