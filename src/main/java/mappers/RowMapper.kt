package mappers

import android.database.Cursor
import functions.Mapper

// Mode 2 reads the transport-context rows (_id, backend_name, priority, extras) of a cursor.
class RowMapper(@JvmField val mode: Int) : Mapper {
    data class Row(val id: Long, val backendName: String?, val priority: Int, val extras: ByteArray?)

    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        val rows = ArrayList<Row>()
        while (cursor.moveToNext()) {
            rows.add(Row(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), if (cursor.isNull(3)) null else cursor.getBlob(3)))
        }
        return rows
    }
}
