package fonts

/** A font to load. */
interface FontSource

/** A font in the app's assets. */
class AssetFontSource(@JvmField val path: String) : FontSource

/** A font in the app's resources, with the settings to apply after loading. */
class ResourceFontSource(@JvmField val resId: Int, @JvmField val settings: FontSettings = FontSettings()) : FontSource

/** Weight (null keeps the loaded one) and style a loaded typeface is adjusted to. */
class FontSettings(@JvmField val weight: Int? = null, @JvmField val italic: Boolean = false)
