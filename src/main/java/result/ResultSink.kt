package result

import java.io.Serializable

/** Takes the results of an operation. */
interface ResultSink {
    fun encodeSerializable(serializable: Serializable)
    fun putOptionalEntry(key: String, values: HashMap<*, *>)
}
