/*
 * Stand-in for the shared_preferences plug-in's list encoder under its obfuscated name: [a] writes
 * a list as Base64 of its Java serialization, and [decode] reads it back.
 */
package Kf

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

open class c_2 {
    open fun a(values: List<Any?>?): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(values?.let { v -> ArrayList(v) }) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    open fun decode(encoded: String): List<*>? =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).use { it.readObject() as List<*>? }
}
