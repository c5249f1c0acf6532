package app.callbacks

/** The reply callback of CaptureRequestOptions.pigeon_newInstance. */
typealias CaptureOptionsReply = AssetManagerReply
