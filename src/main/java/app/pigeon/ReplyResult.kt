package app.pigeon

/** The result of an asynchronous pigeon call, under the name ChannelDispatcher gives it. */
typealias ReplyResult = ListReply
