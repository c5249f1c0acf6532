/*
 * Stand-in for CameraX's ProcessCameraProvider under its obfuscated name; [a] keeps the use cases
 * bound to lifecycles and [a_2.e] unbinds them all.
 */
package d0

open class g_2 {
    open class a_2 {
        @JvmField val a = ArrayList<Any?>()

        open fun e() = a.clear()
    }

    open val a = a_2()
}
