/*
 * Stand-in for the payment SDK's places-client proxy under its obfuscated name: the address
 * autocomplete service is not rebuilt; it keeps the context, API key and error reporter.
 */
package se

import android.content.Context

class b_2(@JvmField val c: Context, @JvmField val d: String, @JvmField val e: td.b_2) {
    object a_2 {
        @JvmStatic
        fun b(companion: a_2, context: Context, apiKey: String, errorReporter: td.b_2): b_2 =
            b_2(context, apiKey, errorReporter)
    }

    companion object {
        @JvmField
        val a = a_2
    }
}
