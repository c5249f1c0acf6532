/*
 * Stand-in for the firebase_auth plug-in's pigeon messages under their obfuscated name: [f_2] is
 * its error, [z_2] a user credential, and [a] wraps an error for a reply.
 */
package zf

class n_2 {
    class f_2(@JvmField val a: String?, message: String?, @JvmField val b: Any?) : RuntimeException(message)

    class z_2(@JvmField val a: Any?)

    /** A Firebase app by name [a]. */
    class a_2(@JvmField val a: String)

    /** Email and password [a], [b] of a credential. */
    class w_2(@JvmField val a: String?, @JvmField val b: String?)

    companion object {
        @JvmStatic
        fun a(error: Throwable): ArrayList<Any?> =
            if (error is f_2) arrayListOf(error.a, error.message, error.b)
            else app.storage.ErrorWrapper.wrapError(error)
    }
}
