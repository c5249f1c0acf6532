/*
 * Stand-in for CameraX's ProcessCameraProvider under its obfuscated name; [a] keeps the use cases
 * bound to lifecycles and [a_2.e] unbinds them all.
 */
package d0

abstract class g_2 {
    abstract class a_2 {
        @JvmField val a = ArrayList<Any?>()

        abstract fun e()
    }

    abstract val a: a_2
}
