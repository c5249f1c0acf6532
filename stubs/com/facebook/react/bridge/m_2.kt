/* Stand-in for React Native's writable array under its obfuscated name, backed by a JSONArray. */
package com.facebook.react.bridge

import org.json.JSONArray

class m_2(@JvmField val a: JSONArray) {
    fun size(): Int = a.length()

    fun pushString(value: String?) {
        a.put(value)
    }
}
