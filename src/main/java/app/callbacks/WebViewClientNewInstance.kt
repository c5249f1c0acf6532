package app.callbacks

/** The reply callback of WebViewClient.pigeon_newInstance. */
typealias WebViewClientNewInstance = AssetManagerReply
