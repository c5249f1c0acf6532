package app.font

import dataset.DataSet

/** Collects the options of one heatmap data set. */
class DataSetOptionsSink {
    class Options {
        @JvmField var data: List<DataSet.WeightedPoint>? = null
        @JvmField var radius = 20
        @JvmField var gradient: DataSet.Gradient? = null
        @JvmField var opacity = 0.7
        @JvmField var maxIntensity = 0.0
    }

    @JvmField
    val options = Options()
}
