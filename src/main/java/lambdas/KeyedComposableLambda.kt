package lambdas

import runtime.Composer

/**
 * A composable lambda kept under [key]: each call runs [block] in its own group of the composition.
 * [block] takes the scope, the composer and the flags, and for list rows also the index.
 */
class KeyedComposableLambda(val key: Int, val block: Any, val tracked: Boolean) :
    Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).startReplaceableGroup(key)
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
        composer.endReplaceableGroup()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).startReplaceableGroup(key)
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, index, composer, changed)
        composer.endReplaceableGroup()
        return Unit
    }
}
