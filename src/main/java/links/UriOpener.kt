package links

// Opens a link.
fun interface UriOpener {
    fun open(uri: String)
}
