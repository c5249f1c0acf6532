/*
 * Stand-in for Compose's rememberComposableLambda: one ComposableContent per call site, kept in
 * the composer's slots and updated with the newest block.
 */
package lambdas

import runtime.Composer

object ComposableContents {
    @JvmStatic
    fun remember(
        key: Int,
        block: Function2<Any?, Any?, Any?>,
        composer: Composer,
    ): ComposableContent {
        val kept = composer.rememberedValue()
        if (kept is ComposableContent && kept.key == key) {
            kept.update(block)
            return kept
        }
        val made = ComposableContent(key, block)
        composer.updateRememberedValue(made)
        return made
    }
}
