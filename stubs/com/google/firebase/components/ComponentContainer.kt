/*
 * Stand-in for Firebase's ComponentContainer: the components registered by their qualified type.
 */
package com.google.firebase.components

open class ComponentContainer {
    private val components = HashMap<Qualified, Any?>()

    fun put(type: Qualified, component: Any?) {
        components[type] = component
    }

    fun get(type: Qualified): Any? = components[type]
}
