package app.messaging

import io.flutter.plugin.common.BasicMessageChannel

/** The reply of a message channel handler: Flutter's BasicMessageChannel.Reply. */
typealias MessageReply = BasicMessageChannel.Reply<Any?>
