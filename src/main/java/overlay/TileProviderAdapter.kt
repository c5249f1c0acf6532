package overlay

import dataset.DataSet

/** Serves the map tiles of a heatmap [dataSet]. */
class TileProviderAdapter(@JvmField val dataSet: DataSet)
