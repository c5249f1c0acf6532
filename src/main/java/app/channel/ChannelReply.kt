package app.channel

import io.flutter.plugin.common.BasicMessageChannel

/** The reply of a message channel handler: Flutter's BasicMessageChannel.Reply. */
typealias ChannelReply = BasicMessageChannel.Reply<Any?>
