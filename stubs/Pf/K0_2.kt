/*
 * Stand-in for the WebView plug-in's chrome client proxy under its obfuscated name; [b_2.g] tells
 * whether the file chooser callback is handled on the Dart side.
 */
package Pf

class K0_2 {
    open class b_2 : android.webkit.WebChromeClient() {
        @JvmField var g = false
        /** Whether console messages are answered on the Dart side. */
        @JvmField var c = false
        /** Whether JavaScript confirm dialogs are answered on the Dart side. */
        @JvmField var f = false
    }
}
