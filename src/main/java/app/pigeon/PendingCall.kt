package app.pigeon

/** A call waiting for its result. */
class PendingCall(val result: Any?)
