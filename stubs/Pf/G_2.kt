/*
 * Stand-in for the WebView plug-in's ValueCallback adapter under its obfuscated name: hands the
 * value to a Result callback.
 */
package Pf

import android.webkit.ValueCallback

class G_2(@JvmField val a: kg.l<Any?, Any?>) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        a.invoke(Wf.n_2(value))
    }
}
