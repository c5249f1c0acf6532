package app.callbacks

/** The reply callback of SslCertificateDName.pigeon_newInstance. */
typealias SslCertificateDNameCall = AssetManagerReply
