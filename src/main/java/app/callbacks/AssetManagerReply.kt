package app.callbacks

/** Holds the callback that the reply of a call to Dart completes, with a Result or a PromptResult. */
class AssetManagerReply(val callback: (Any?) -> Any?)
