/*
 * Stand-in for CameraX's Camera2 control runnables under their obfuscated names (p_2, C_2): on the
 * camera executor it completes the request's completer once the (stand-in) session has taken it.
 */
package A

class p_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: W1.b_2.a_2<Any?>) : Runnable {
    override fun run() {
        c.b(null)
    }
}

typealias C_2 = p_2
