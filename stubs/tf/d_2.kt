/*
 * Stand-in for Flutter's EventChannel under its obfuscated name; [b_2.a_2] is its event sink, whose
 * [b_2.a_2.a] sends an error code and message to the listener on the Dart side.
 */
package tf

class d_2 {
    class b_2 {
        fun interface a_2 {
            fun a(code: String, message: Any?)
        }
    }
}
