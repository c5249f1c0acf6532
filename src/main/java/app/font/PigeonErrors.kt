package app.font

import Df.z_2
import dataset.DataSet

/** The errors of the pigeon channels and the messages of the heatmap data sets. */
object PigeonErrors {
    /** An error reply read as code, message and details. */
    @JvmStatic
    fun FlutterError(code: String?, message: String?, details: Any?) = z_2.a_2(code, message, details)

    /** The error for a channel that nothing answered. */
    @JvmStatic
    fun createConnectionError(channelName: String?) = z_2.a(channelName)

    /** One heatmap data set as the Dart side sends it: its id and its options. */
    class DataSetEntry(
        @JvmField val id: String,
        @JvmField val data: List<DataSet.WeightedPoint>?,
        @JvmField val radius: Int,
        @JvmField val gradient: DataSet.Gradient?,
        @JvmField val opacity: Double,
        @JvmField val maxIntensity: Double,
    )
}
