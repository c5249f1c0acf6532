/*
 * Stand-in for Firebase Messaging's component registrar: [a] (its factory lambda) builds
 * FirebaseMessaging; the container must hold the component of the given qualified type.
 */
package com.google.firebase.messaging

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

object FirebaseMessagingRegistrar {
    @JvmStatic
    fun a(type: Qualified, container: ComponentContainer): FirebaseMessaging {
        checkNotNull(container.get(type)) { "Missing component " + type.type.name }
        return FirebaseMessaging()
    }
}
