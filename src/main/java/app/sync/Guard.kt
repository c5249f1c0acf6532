package app.sync

/** A guarded section. */
class Guard {
    /** Releases what the section holds. */
    fun interface Section {
        fun release(): Any?
    }
}
