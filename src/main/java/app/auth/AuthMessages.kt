package app.auth

/** The firebase_auth plug-in's action-code messages. */
object AuthMessages {
    /** The emails an action code is about. */
    class CodeInfoMessage {
        @JvmField var email: String? = null
        @JvmField var previousEmail: String? = null
    }

    /** A checked action code: its operation code and its info. */
    class CodeResultMessage {
        @JvmField var operation = 0
        @JvmField var info: CodeInfoMessage? = null
    }

    @JvmStatic
    fun wrapError(error: Throwable): ArrayList<Any?> = zf.n_2.a(error)
}
