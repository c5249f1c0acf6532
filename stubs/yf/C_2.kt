/*
 * Stand-in for the CameraX plug-in's pigeon instance manager under its obfuscated name: [d] holds
 * the instances by identifier, [a] adds one created on the Dart side, [f] releases the instances
 * whose Dart side is gone (kept in [e]).
 */
package yf

open class C_2 {
    @JvmField val d = HashMap<Long, Any?>()
    @JvmField val e = ArrayList<Long>()

    fun a(instance: Any?, identifier: Long) {
        d[identifier] = instance
    }

    /** [a] under its plain name. */
    fun addDartCreatedInstance(instance: Any?, identifier: Long) = a(instance, identifier)

    fun f() {
        for (identifier in e) d.remove(identifier)
        e.clear()
    }
}
