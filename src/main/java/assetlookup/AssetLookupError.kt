package assetlookup

/** An error of the asset lookup API. */
class AssetLookupError(message: String?) : RuntimeException(message)
