package font

/** A font family asked for by its system name, such as "sans-serif". */
class NamedFontFamily(@JvmField val name: String)
