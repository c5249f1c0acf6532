package app.channel

/**
 * The local_auth plug-in's host API. [e] tells whether the device can authenticate with the given
 * authenticators; it is null while the plug-in has no activity.
 */
class b_2 {
    fun interface a_2 {
        fun a(authenticators: Int): Int
    }

    @JvmField var e: a_2? = null
}
