package app.font

import dataset.DataSet
import maps.MapHost

/** A heatmap data set and the overlay that shows it. */
class DataSetOverlay(@JvmField val dataSet: DataSet, @JvmField val overlay: MapHost.TileOverlay)
