package app.auth

import io.flutter.plugin.common.BasicMessageChannel

/** The reply of an auth call that waits for a task: [results] on success, the wrapped error on [fail]. */
class VoidTaskReply(val reply: BasicMessageChannel.Reply<Any?>) {
    val results = ArrayList<Any?>()

    fun fail(error: Throwable) = reply.reply(AuthApi.wrapError(error))
}
