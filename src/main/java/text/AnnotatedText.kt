package text

// Text with tagged annotations over character ranges.
class AnnotatedText(@JvmField val text: String, @JvmField val annotations: List<Range<*>>) {
    class Range<T>(@JvmField val item: T, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

    // Annotations that touch [start, end]; a collapsed query at o finds ranges with start <= o < end.
    fun annotationsIn(start: Int, end: Int): List<Range<*>> = annotations.filter {
        if (start == end) it.start <= start && start < it.end else it.start < end && start < it.end
    }
}
