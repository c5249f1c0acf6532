package app.callbacks

/** The reply callback of LiveData.pigeon_newInstance. */
typealias LiveDataReply = AssetManagerReply
