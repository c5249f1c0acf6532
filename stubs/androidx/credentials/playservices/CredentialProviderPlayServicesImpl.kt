/*
 * Stand-in for the credentials library's CredentialProviderPlayServicesImpl: the lambda under its
 * r8 name hands a successful availability check's result to [c].
 */
package androidx.credentials.playservices

class CredentialProviderPlayServicesImpl {
    /** The success callback: [a] gets the task result. */
    open class c(private val a: (Any?) -> Unit) {
        fun a(result: Any?) = a.invoke(result)
    }

    /** The success callback of the clear-state call: [a] gets the task result. */
    open class e(a: (Any?) -> Unit) : c(a)

    companion object {
        @JvmStatic
        fun `$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(callback: e, result: Any?) = callback.a(result)

        @JvmStatic
        fun `$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg`(callback: c, result: Any?) = callback.a(result)
    }
}
