package camera.processing

/** One output of a processing node. */
class NodeOutput(@JvmField val format: Int)

/** A processing node and the outputs it feeds. */
class ProcessingNode {
    @JvmField
    val outputs = LinkedHashSet<NodeOutput>()
}
