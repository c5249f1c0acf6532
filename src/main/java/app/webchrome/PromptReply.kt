package app.webchrome

/** The reply callback of WebChromeClient.onJsPrompt. */
typealias PromptReply = app.callbacks.AssetManagerReply
