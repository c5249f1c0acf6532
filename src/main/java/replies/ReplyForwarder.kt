package replies

import channels.ReplySender

/** Answers a channel reply later, with a one-entry success list. */
class ReplyForwarder(@JvmField val reply: ReplySender, @JvmField val kind: Int) {
    fun forward(value: Any?) = reply.reply(listOf(value))
}
