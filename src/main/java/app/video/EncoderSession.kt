package app.video

import app.futures.SnapshotHost
import app.pigeon.ChannelMessageHandler
import concurrent.FutureAdapter

/** An encoder session; [released] completes (through [releasedCompleter]) once it is released. */
class EncoderSession {
    var releasedCompleter: SnapshotHost.ErrorListener? = null
    val released = FutureAdapter.getFuture(ChannelMessageHandler(this, 15))

    fun release() = releasedCompleter?.set(null)
}
