package app.tasks2

import effects.Effect

/** The effects set on a camera session; it is enabled once it holds an effect. */
open class EffectList(@JvmField val list: List<Effect>, @JvmField val effects: List<Effect>) {
    open val isEnabled: Boolean
        get() = list.isNotEmpty() || effects.isNotEmpty()
}
