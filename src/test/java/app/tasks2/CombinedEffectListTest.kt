/*
 * Shows that a CombinedEffectList with no effects reports itself enabled, while a plain EffectList
 * built from empty lists does not.
 */
package app.tasks2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CombinedEffectListTest {
    @Test
    fun isEnabledEvenWithoutEffects() {
        assertFalse(EffectList(emptyList(), emptyList()).isEnabled)
        assertTrue(CombinedEffectList(emptyList(), emptyList()).isEnabled)
    }
}
