package app.callbacks

/** The reply callback of WebView.pigeon_newInstance. */
typealias WebViewReply = AssetManagerReply
