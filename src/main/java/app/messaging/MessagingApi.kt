package app.messaging

/** Errors of the messaging plug-in's pigeon channels. */
object MessagingApi {
    /** An error carried over a channel: its code, message and details. */
    class ApiError(val code: String?, message: String?, val details: Any?) : RuntimeException(message)

    @JvmStatic
    fun createConnectionError(channelName: String?): ApiError =
        ApiError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
}
