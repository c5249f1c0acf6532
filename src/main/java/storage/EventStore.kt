package storage

import android.database.Cursor
import functions.Mapper

// Store of events; Query runs against its database.
object EventStore {
    interface Query {
        fun apply(input: Any?): Any?
    }

    // Maps the cursor and closes it.
    @JvmStatic
    fun readCursor(cursor: Cursor, mapper: Mapper): Any? = cursor.use { mapper.apply(it) }
}
