/*
 * Stand-in for the payment SDK's payment-options module factory under its obfuscated name: provides
 * the application as the context.
 */
package Fd

import android.app.Application
import android.content.Context

class E_2(module: Hd.H_2, private val application: Xe.g_2<Application>) : Xe.d_2<Context> {
    override fun get(): Context = application.get()
}
