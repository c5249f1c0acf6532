package app.video

import app.futures.SnapshotHost

/** An encoder session; [releasedCompleter] completes once it is released. */
class EncoderSession {
    var releasedCompleter: SnapshotHost.ErrorListener? = null
}
