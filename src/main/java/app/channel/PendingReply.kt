package app.channel

import app.messaging.MethodResult

/** A method call still to be answered through [result]. */
class PendingReply(@JvmField val result: MethodResult)
