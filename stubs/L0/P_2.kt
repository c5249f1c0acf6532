/*
 * Stand-in for Compose's effects (obfuscated name): d is LaunchedEffect (runtime.EffectsKt).
 */
package L0

object P_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(composer: runtime.Composer, key: Any?, effect: Any?) =
        runtime.EffectsKt.launchedEffect(composer, key, effect as Function2<Any?, Any?, Any?>)
}
