/*
 * Builds one map tile overlay per data-set configuration entry and stores it with its DataSet
 * under the id the converter returns. Each entry gets a fresh options sink, and its options are
 * copied into a DataSet. Kernel, gradient and data are then applied before a tile overlay serving
 * that DataSet is added to the map.
 */
package app.font

import dataset.DataSet
import maps.MapHost
import overlay.TileOverlayConfig
import overlay.TileProviderAdapter

import java.util.HashMap

class DataSetRegistry {
    lateinit var map: MapHost
    /**
     * Keyed by converter id, so a later entry with the same id replaces the stored pair.
     */
    val builtSets = HashMap<String, DataSetOverlay>()

    /**
     * map must be assigned before this call; otherwise accessing it throws.
     */
    fun registerAll(dataSetConfigEntries: List<PigeonErrors.DataSetEntry>) {
        for (config in dataSetConfigEntries) {
            val builder = DataSetOptionsSink()
            val id = DataSetConverter.interpretOptions(config, builder)
            val rawConfig = builder.options
            val input = rawConfig.data
            // Missing or empty data throws IllegalArgumentException and ends the loop, while
            // entries registered before it stay in builtSets.
            require(input != null && input.isNotEmpty()) {
                "No input data: you must use either .data or .weightedData before building."
            }
            val dataSetConfig = DataSet()
            dataSetConfig.data = rawConfig.data!!
            dataSetConfig.radius = rawConfig.radius
            dataSetConfig.gradient = rawConfig.gradient
            dataSetConfig.opacity = rawConfig.opacity
            dataSetConfig.maxIntensity = rawConfig.maxIntensity
            // The kernel's second argument is one third of the radius, e.g. radius 30 gives 10.0.
            dataSetConfig.kernel =
                DataSet.Kernel.generate(dataSetConfig.radius, dataSetConfig.radius / 3.0)
            dataSetConfig.applyGradient(dataSetConfig.gradient)
            dataSetConfig.applyData(dataSetConfig.data)
            val overlay = map.addTileOverlay(
                TileOverlayConfig().apply {
                    tileProvider = TileProviderAdapter(dataSetConfig)
                }
            )
            builtSets[id] = DataSetOverlay(dataSetConfig, overlay)
        }
    }
}
