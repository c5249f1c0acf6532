package assetlookup

/** An error of the video player plug-in. */
typealias AssetLookupError = Mf.g_2
