package hostmessages

import channels.ReplySender

/** Answers a map-reply call: the result under "result" in [wrapped]. */
class MapReply(@JvmField val wrapped: HashMap<String, Any?>, @JvmField val reply: ReplySender) {
    fun success(result: Any?) {
        wrapped["result"] = result
        reply.reply(wrapped)
    }
}
