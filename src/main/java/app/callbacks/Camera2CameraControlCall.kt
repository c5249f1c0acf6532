package app.callbacks

/** The reply callback of Camera2CameraControl.pigeon_newInstance. */
typealias Camera2CameraControlCall = AssetManagerReply
