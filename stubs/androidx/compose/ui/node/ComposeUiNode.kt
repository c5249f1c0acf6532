/*
 * Compose UI's ComposeUiNode companion under its real name (see w1.g_2).
 */
package androidx.compose.ui.node

typealias ComposeUiNode = w1.g_2.a_2
