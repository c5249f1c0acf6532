/*
 * Stand-in for Compose UI's UriHandler: opens a link.
 */
package androidx.compose.ui.platform

interface UriHandler {
    fun openUri(uri: String)
}
