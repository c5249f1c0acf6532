/*
 * Stand-in for Compose's Composer under its obfuscated name: the one concrete composer (see
 * runtime.Composer); a_2.a is the empty-slot marker.
 */
package L0

open class j_2 : runtime.GroupComposer() {
    object a_2 {
        @JvmField
        val a: Any = runtime.Composer.Empty
    }
}
