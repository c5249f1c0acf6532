package app.stripe.callbacks

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CapturingFunction1Test {
    @Test
    fun elementGetsIdZipAndGenerator() {
        val factory = xa.e_2 { id, billing, generator -> Triple(id, billing, generator) }
        assertEquals(Triple("card", Pc.v0_2("12345", null), "gen"), CapturingFunction1("card", "12345", ed.a_2("gen"), 1).invoke(factory))
        assertEquals(Triple("card", null, "gen"), CapturingFunction1("card", null, ed.a_2("gen"), 1).invoke(factory))
    }
}
