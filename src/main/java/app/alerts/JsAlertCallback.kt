package app.alerts

/** The reply callback of WebChromeClient.onJsAlert. */
typealias JsAlertCallback = app.callbacks.AssetManagerReply
