package app.callbacks

/** The reply callback of WebViewFeature.pigeon_newInstance. */
typealias WebViewFeatureCall = AssetManagerReply
