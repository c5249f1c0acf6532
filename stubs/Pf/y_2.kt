// Stand-in for a webview_flutter / camera_android_camerax pigeon_newInstance call (obfuscated name Pf.y_2):
// [b] is the callback told the call's outcome.
package Pf

open class y_2(@JvmField val b: (Any?) -> Any?)
