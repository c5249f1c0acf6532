/*
 * Stand-in for a settable future under its obfuscated name; [a_2.p] is the completer it is finished through.
 */
package X

class q_2 {
    open class a_2 {
        @JvmField var p: W1.b_2.a_2<Any?>? = null
    }
}
