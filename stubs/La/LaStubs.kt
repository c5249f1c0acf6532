/*
 * Stand-in for the payment SDK's application-bound factory under its obfuscated name: id 2 yields
 * the application's resources.
 */
package La

import android.app.Application

class a_2(private val application: Xe.g_2<*>, private val id: Int) : Xe.d_2<Any?> {
    override fun get(): Any? = (application.get() as Application).resources
}
