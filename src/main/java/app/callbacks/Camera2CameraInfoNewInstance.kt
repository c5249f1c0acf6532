package app.callbacks

/** The reply callback of Camera2CameraInfo.pigeon_newInstance. */
typealias Camera2CameraInfoNewInstance = AssetManagerReply
