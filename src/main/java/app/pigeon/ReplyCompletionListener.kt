package app.pigeon

/** The task listener that answers a call, under the name ChannelHandler gives it. */
typealias ReplyCompletionListener = CompletionForwarder
