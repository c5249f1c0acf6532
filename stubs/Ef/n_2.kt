/*
 * Stand-in for a plug-in's pigeon result callback under its obfuscated name: [a] answers [reply]
 * with the value, [b] with the error's three fields.
 */
package Ef

import android.util.Log

class n_2(@JvmField val reply: tf.a_2, @JvmField val kind: Int) {
    fun a(value: Any?) = reply.g(listOf(value))

    fun b(error: Throwable) = reply.g(
        listOf(error.javaClass.simpleName, error.toString(), "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
    )
}
