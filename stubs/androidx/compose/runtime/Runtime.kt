/*
 * Stand-in for Jetpack Compose runtime's public names; they point at the runtime.* stand-ins.
 */
package androidx.compose.runtime

typealias Composer = runtime.Composer
typealias Composable = runtime.Composable
typealias CompositionLocal<T> = runtime.CompositionLocal<T>
typealias ProvidedValue<T> = runtime.ProvidedValue<T>
typealias State<T> = runtime.State<T>
typealias MutableState<T> = runtime.MutableState<T>

fun updateChangedFlags(flags: Int): Int = runtime.ChangedFlags.update(flags)

/** Remembers the result of [calculation] in the running composition until a key changes. */
@Suppress("UNCHECKED_CAST")
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = runtime.Composer.currentComposer
    var invalid = false
    for (key in keys) invalid = composer.changed(key) or invalid
    var value = composer.rememberedValue()
    if (invalid || value === runtime.Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

/** Runs [content] with [values] provided. */
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val composer = runtime.Composer.currentComposer
    composer.startProviders(values)
    content()
    composer.endProviders()
}
