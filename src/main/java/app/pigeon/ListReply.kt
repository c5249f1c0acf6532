package app.pigeon

import app.messaging.ReplySink
import io.flutter.plugin.common.BasicMessageChannel

/**
 * The result of an asynchronous pigeon call: [success] puts the value at the head of [results] and
 * replies with that list, [error] replies with [code, message, details].
 */
class ListReply(val results: ArrayList<Any?>, val reply: BasicMessageChannel.Reply<Any?>) {
    constructor(results: ArrayList<Any?>, reply: ReplySink) : this(results, BasicMessageChannel.Reply { reply.send(it) })

    fun success(value: Any?) {
        results.add(0, value)
        reply.reply(results)
    }

    fun error(thrown: Throwable) {
        reply.reply(app.storage.ErrorWrapper.wrapError(thrown))
    }
}
