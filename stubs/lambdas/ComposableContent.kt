/*
 * Stand-in for Compose's ComposableLambda: a composable block, keyed by its call site, called with
 * the composer and the changed flags. A remembered instance takes the newest block on recompose.
 */
package lambdas

class ComposableContent(
    val key: Int,
    private var block: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {
    fun update(block: Function2<Any?, Any?, Any?>) {
        this.block = block
    }

    override fun invoke(composer: Any?, changed: Any?): Any? = block.invoke(composer, changed)
}
