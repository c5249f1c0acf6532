package app.signin

import app.messaging.MethodResult

/** A call of the sign-in plug-in waiting for its [result]. */
class PendingResult(val result: MethodResult)
