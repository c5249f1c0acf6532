package assetkeys

import java.io.File

/** Finds the key under which a Flutter asset is packed into the app: its path below flutter_assets. */
class AssetKeyResolver {
    fun lookupKey(asset: String): String = "flutter_assets" + File.separator + asset
}
