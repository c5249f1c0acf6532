package app.pigeon

/** The result of an asynchronous pigeon call, under the name ChannelHandler gives it. */
typealias ListReplyHandler = ListReply
