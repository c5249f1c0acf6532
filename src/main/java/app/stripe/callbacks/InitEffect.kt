package app.stripe.callbacks

/** Started once with the screen: moves focus to the query field. */
class InitEffect(@JvmField val focusRequester: c1.A_2, @JvmField val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        focusRequester.requestFocus()
        return Unit
    }
}
