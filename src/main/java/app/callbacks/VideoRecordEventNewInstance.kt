package app.callbacks

/** The reply callback of VideoRecordEvent.pigeon_newInstance. */
typealias VideoRecordEventNewInstance = AssetManagerReply
