/*
 * Stand-in for the payment SDK's Logger under its obfuscated name: a_2.b logs nothing, a_2.c
 * writes to the Android log, a_2.a picks one by the enable-logging flag.
 */
package Qa

import android.util.Log

interface c_2 {
    fun a(message: String)

    object a_2 {
        @JvmField
        val b: c_2 = object : c_2 {
            override fun a(message: String) {}
        }

        @JvmField
        val c: c_2 = object : c_2 {
            override fun a(message: String) {
                Log.i("PaymentSdk", message)
            }
        }

        @JvmStatic
        fun a(enableLogging: Boolean): c_2 = if (enableLogging) c else b
    }
}
