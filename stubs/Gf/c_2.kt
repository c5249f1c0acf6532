// Stand-in for the local_auth plug-in's pigeon messages (obfuscated name Gf.c_2): [a_2] is the
// biometric strength, [a] wraps an error reply.
package Gf

class c_2 {
    enum class a_2 { WEAK, STRONG }

    companion object {
        @JvmStatic
        fun a(error: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(error)
    }
}
