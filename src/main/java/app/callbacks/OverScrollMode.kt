package app.callbacks

/** The WebView plug-in's overscroll modes, in the channel's order. */
enum class OverScrollMode { ALWAYS, IF_CONTENT_SCROLLS, NEVER, UNKNOWN }
