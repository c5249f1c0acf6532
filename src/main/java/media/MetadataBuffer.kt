package media

import java.nio.ByteBuffer

/** Encoded metadata and the buffer that holds it. */
class MetadataBuffer(@JvmField var data: ByteBuffer? = null)

/** Metadata decoded from a [MetadataBuffer]. */
class MetadataResult(@JvmField val entries: List<Any>)
