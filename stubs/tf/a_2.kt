/*
 * Stand-in for the reply that Flutter hands a channel's message handler, under its obfuscated
 * name: [g] sends the reply back through the wrapped BasicMessageChannel.Reply.
 */
package tf

import io.flutter.plugin.common.BasicMessageChannel

class a_2(private val reply: BasicMessageChannel.Reply<Any?>) : b_2.d_2<Any?> {
    override fun g(reply: Any?) = this.reply.reply(reply)
}
