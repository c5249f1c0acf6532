package channel

import io.flutter.plugin.common.MethodChannel

/** A method call waiting for its answer; result takes the reply. */
class PendingCall(@JvmField val result: MethodChannel.Result)
