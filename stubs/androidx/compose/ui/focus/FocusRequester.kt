/*
 * Compose's FocusRequester under its real name (see c1.A_2).
 */
package androidx.compose.ui.focus

typealias FocusRequester = c1.A_2
