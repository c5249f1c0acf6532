package app.callbacks

/** The reply callback of ClientCertRequest.pigeon_newInstance. */
typealias ClientCertRequestNewInstance = AssetManagerReply
