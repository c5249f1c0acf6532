package app.ui.button

/**
 * Inside a loading button: the label, faded out while loading, and the loading indicator of the
 * remembered size, whose alpha is the loading alpha.
 */
class ButtonLabelInnerContent(
    @JvmField val style: ButtonStyle,
    @JvmField val density: R1.b_2,
    @JvmField val content: T0.a_2,
    @JvmField val contentColors: e1.q_2,
    @JvmField val loadingAlpha: L0.m1_2<Float>,
    @JvmField val loadingSize: L0.n0_2<R1.e_2>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as runtime.Composer
        if (((o1 as Number).toInt() and 3) == 2 && composer.r()) {
            composer.v()
            return Unit
        }
        val alpha = loadingAlpha.value
        val label = runtime.Node("Label")
        label.props["alpha"] = 1f - alpha
        composer.beginEmit(label)
        content.b(y0.V_2.Instance, composer, 0)
        composer.endEmit()
        val indicator = runtime.Node("LoadingIndicator")
        indicator.props["alpha"] = alpha
        indicator.props["size"] = loadingSize.value
        composer.emit(indicator)
        return Unit
    }
}
