/*
 * Pins PrimaryButtonShape's value semantics: equal sizes give equal objects and equal hashes, any
 * one differing size breaks equality, and toString prints each size in dp.
 */
package shoppay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class PrimaryButtonShapeTest {
    @Test
    fun equalShapesHaveEqualHashesAndUnspecifiedSizesMatch() {
        // Default shapes must compare equal; if their sizes are NaN (unspecified), equality has to
        // treat NaN as matching NaN, which plain float == does not.
        assertEquals(PrimaryButtonShape(), PrimaryButtonShape())
        assertEquals(PrimaryButtonShape().hashCode(), PrimaryButtonShape().hashCode())
        assertEquals(PrimaryButtonShape(12f, 1f, 48f), PrimaryButtonShape(12f, 1f, 48f))
        assertEquals(PrimaryButtonShape(12f, 1f, 48f).hashCode(), PrimaryButtonShape(12f, 1f, 48f).hashCode())
        assertNotEquals(PrimaryButtonShape(12f, 1f, 48f), PrimaryButtonShape(12f, 2f, 48f))
        assertNotEquals(PrimaryButtonShape(12f, 1f, 48f), PrimaryButtonShape(12f, 1f, 40f))
        assertNotEquals(PrimaryButtonShape(), "shape")
    }

    @Test
    fun describesItsSizesInDp() {
        assertEquals(
            "PrimaryButtonShape(cornerRadius=12.0.dp, borderStrokeWidth=Dp.Unspecified, height=48.0.dp)",
            PrimaryButtonShape(12f, Float.NaN, 48f).toString(),
        )
    }
}
