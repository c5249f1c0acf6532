/*
 * Stand-in for Compose's CompositionLocal and ProvidedValue: a keyed value read with
 * Composer.consume, provided for a subtree, else made by its default.
 */
package runtime

open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    fun defaultValue(): T = defaultFactory()

    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)

    /** Obfuscated name of [provides]. */
    fun b(value: T): ProvidedValue<T> = provides(value)

    /** The value in effect in the running composition. */
    val current: T get() = Composer.currentComposer.consume(this)

    /** The value in effect for [composer]. */
    fun current(composer: Composer): T = composer.consume(this)
}

/** A local whose missing value is an error, as for host-given locals such as the view. */
open class StaticLocal<T>(name: String) : CompositionLocal<T>({ error("CompositionLocal $name not present") })

class ProvidedValue<T>(@JvmField val local: CompositionLocal<T>, @JvmField val value: T)

object ChangedFlags {
    /** Keeps the force bit and the changed bits; the Compose rule for handing flags to a restart. */
    @JvmStatic
    fun update(flags: Int): Int = flags

}
