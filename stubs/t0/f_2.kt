/*
 * Stand-in for Compose's animateFloatAsState (obfuscated name): with no frames here, the state
 * holds the target at once.
 */
package t0

object f_2 {
    @JvmStatic
    fun b(target: Float, spec: Any?, label: String?, finished: Any?, composer: runtime.Composer, changed: Int, defaults: Int): runtime.State<Float> {
        var state = composer.rememberedValue()
        if (state === runtime.Composer.Empty) {
            state = Bg.f_2.v(target, L0.p1_2.b)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        val animated = state as runtime.MutableState<Float>
        animated.value = target
        return animated
    }
}
