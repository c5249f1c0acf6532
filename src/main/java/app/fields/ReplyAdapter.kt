package app.fields

/** The pigeon Result callback that answers a channel reply, under this package's name. */
typealias ReplyAdapter = app.callbacks.ResultReply
