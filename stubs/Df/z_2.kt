// Stand-in for the pigeon-generated error helpers of a plug-in (obfuscated name Df.z_2).
package Df

class z_2 {
    /** A pigeon message argument holding a map position: latitude [a], longitude [b]. */
    class T_2(@JvmField val a: Double, @JvmField val b: Double)

    /** An error answered by the Dart side: code, message, details. */
    class a_2(@JvmField val code: String?, message: String?, @JvmField val details: Any?) : RuntimeException(message)

    companion object {
        /** The error for a channel that nothing answered. */
        @JvmStatic
        fun a(channelName: String?): a_2 =
            a_2("channel-error", "Unable to establish connection on channel: '$channelName'.", "")

        /** The reply list for an error: its code, message and details, or its class, text and stack trace. */
        @JvmStatic
        fun b(error: Throwable): ArrayList<Any?> =
            if (error is a_2) arrayListOf(error.code, error.message, error.details)
            else app.storage.ErrorWrapper.wrapError(error)
    }
}
