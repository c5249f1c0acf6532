/*
 * An EffectList built from two effect lists that always reports itself enabled.
 */
package app.tasks2

import effects.Effect

class CombinedEffectList(list: List<Effect>, effects: List<Effect>) : EffectList(list, effects) {

    override val isEnabled: Boolean = true
}
