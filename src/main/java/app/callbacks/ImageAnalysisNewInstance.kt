package app.callbacks

/** The reply callback of ImageAnalysis.pigeon_newInstance. */
typealias ImageAnalysisNewInstance = AssetManagerReply
