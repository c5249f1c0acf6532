/*
 * Stand-in for the CameraX plug-in's VideoRecordEvent listener under its obfuscated name: [a] gets
 * each event.
 */
package yf

open class A1_2 {
    @JvmField val events = ArrayList<Any?>()

    open fun a(event: Any?) {
        events.add(event)
    }
}
