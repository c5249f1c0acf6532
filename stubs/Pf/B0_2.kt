/*
 * Stand-in for the WebView plug-in's pigeon registrar under its obfuscated name: the app's WebView registrar.
 */
package Pf

typealias B0_2 = app.callbacks.WebViewFlutterApi
