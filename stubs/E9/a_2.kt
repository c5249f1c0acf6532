/*
 * Stand-in for androidx.core's Preconditions under its obfuscated name: [l] throws
 * IllegalArgumentException with [message] unless [condition] holds. [A] is Compose's node
 * Updater.set under the same name: it applies a property to the current node when new or changed.
 */
package E9

object a_2 {
    @JvmStatic
    fun l(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun A(composer: runtime.Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
}
