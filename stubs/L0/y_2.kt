/*
 * Stand-in for Compose's CompositionLocalProvider (obfuscated name): a provides one value for
 * the content.
 */
package L0

object y_2 {
    @JvmStatic
    fun a(value: runtime.ProvidedValue<*>, content: Function2<Any?, Any?, Any?>, composer: runtime.Composer, changed: Int) {
        composer.startProviders(arrayOf(value))
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }
}
