package app.callbacks

/** The reply callback of VideoCapture.pigeon_newInstance. */
typealias VideoCaptureReply = AssetManagerReply
