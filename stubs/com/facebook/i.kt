// Stand-in for the Facebook SDK's GraphRequestBatch (obfuscated name i): its callbacks in [d].
package com.facebook

open class i {
    /** Told when the whole batch has completed. */
    fun interface a_2 {
        fun b(batch: i)
    }

    @JvmField
    val d = ArrayList<a_2>()
}
