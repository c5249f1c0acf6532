/*
 * Stand-in for a firebase_auth pigeon result under its obfuscated name: the reply list [a], the
 * reply [b], and [a] (the method) that answers with an error.
 */
package zf

open class S_2(@JvmField val a: ArrayList<Any?>, @JvmField val b: tf.a_2) {
    fun a(error: Throwable) {
        b.g(n_2.a(error as? n_2.f_2 ?: g_2.c(error as? Exception ?: RuntimeException(error))))
    }
}
