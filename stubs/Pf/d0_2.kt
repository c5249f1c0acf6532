/*
 * The WebView and camera plug-ins' pigeon result callback under its obfuscated name: the app's ResultReply.
 */
package Pf

typealias d0_2 = app.callbacks.ResultReply
