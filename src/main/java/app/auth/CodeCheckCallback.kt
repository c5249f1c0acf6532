package app.auth

import app.messaging.MessageReply

/** The pending answer of a checkActionCode call: [results] is sent through [reply]. */
class CodeCheckCallback(@JvmField val results: ArrayList<Any?>, @JvmField val reply: MessageReply)
