package app.callbacks

/** The WebView plug-in's overscroll modes, in the channel's order. */
enum class OverScrollMode { ALWAYS, IF_CONTENT_SCROLLS, NEVER, UNKNOWN }

/** The WebView plug-in's file chooser modes, in the channel's order. */
enum class FileChooserMode { OPEN, OPEN_MULTIPLE, SAVE, UNKNOWN }

/** The WebView plug-in's console message levels, in the channel's order. */
enum class ConsoleMessageLevel { DEBUG, ERROR, LOG, TIP, WARNING, UNKNOWN }
