package app.ui.button

import android.view.View

/**
 * The body of a loading button: a Button node with its gradient, enabled while enabled and not
 * loading, whose click goes through the throttler; the label slot and the indicator go inside.
 */
class LoadingButtonContent(
    @JvmField val style: ButtonVariant,
    @JvmField val shape: ButtonStyle.Default,
    @JvmField val clickThrottler: ClickThrottler,
    @JvmField val loading: Boolean,
    @JvmField val view: View,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val modifier: androidx.compose.ui.d_2,
    @JvmField val enabled: Boolean,
    @JvmField val density: R1.b_2,
    @JvmField val content: T0.a_2,
    @JvmField val gradient: e1.q_2,
    @JvmField val loadingAlpha: L0.m1_2<Float>,
    @JvmField val indicatorSize: L0.n0_2<R1.e_2>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as runtime.Composer
        if (((o1 as Number).toInt() and 3) == 2 && composer.r()) {
            composer.v()
            return Unit
        }
        val button = runtime.Node("Button")
        val active = enabled && !loading
        button.props["enabled"] = active
        button.props["loading"] = loading
        button.props["background"] = gradient
        if (active) button.props["onClick"] = Vd.k_2(1, clickThrottler, onClick)
        button.modifier = modifier
        composer.beginEmit(button)
        ButtonLabelContent(shape, density, content, gradient, loadingAlpha, indicatorSize).invoke(y0.V_2.Instance, composer, 0)
        composer.endEmit()
        return Unit
    }
}
