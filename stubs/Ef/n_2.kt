/*
 * Stand-in for a plug-in's pigeon result callback under its obfuscated name: [a] answers [reply]
 * with the value, [b] with the error's three fields.
 */
package Ef

class n_2(@JvmField val reply: tf.a_2, @JvmField val kind: Int) {
    fun a(value: Any?) = reply.g(listOf(value))

    fun b(error: Throwable) = reply.g(app.storage.ErrorWrapper.wrapError(error))
}
