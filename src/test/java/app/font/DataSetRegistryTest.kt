package app.font

import dataset.DataSet
import maps.MapHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataSetRegistryTest {
    private val gradient = DataSet.Gradient(intArrayOf(0xFF00FF00.toInt(), 0xFFFF0000.toInt()), floatArrayOf(0.2f, 1f), 10)

    @Test
    fun dataSetsBecomeTileOverlays() {
        val registry = DataSetRegistry().apply { trainer = MapHost() }
        val points = listOf(DataSet.WeightedPoint(1.0, 2.0), DataSet.WeightedPoint(3.0, 4.0, 2.0))
        registry.registerAll(listOf(PigeonErrors.DataSetEntry("heat", points, 30, gradient, 0.5, 0.0)))
        val built = registry.builtSets.getValue("heat")
        val provider = registry.trainer.overlays.single().config.tileProvider!!
        assertSame(built.dataSet, provider.dataSet)
        assertSame(built.overlay, registry.trainer.overlays.single())
        assertEquals(61, built.dataSet.kernel.size)
        assertEquals(10, built.dataSet.colorMap.size)
        assertEquals(listOf(1.0, 3.0, 2.0, 4.0), built.dataSet.bounds.toList())
    }

    @Test
    fun emptyDataIsRejectedBeforeAnyOverlay() {
        val registry = DataSetRegistry().apply { trainer = MapHost() }
        val entry = PigeonErrors.DataSetEntry("none", emptyList(), 20, null, 0.7, 0.0)
        assertTrue(runCatching { registry.registerAll(listOf(entry)) }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(registry.trainer.overlays.isEmpty())
    }
}
