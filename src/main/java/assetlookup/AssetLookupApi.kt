package assetlookup

/** The asset lookup host API; its binding holds the resolvers of the app's and of packages' assets. */
class AssetLookupApi(@JvmField val binding: Binding) {
    class Binding(@JvmField val appAssets: Assets, @JvmField val packageAssets: Assets)

    class Assets(@JvmField val resolver: Any?)
}
