/*
 * Stand-in for Firebase Messaging's component registrar: [a] (its factory lambda) builds
 * FirebaseMessaging for the app that the container holds under the given qualified type.
 */
package com.google.firebase.messaging

import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

object FirebaseMessagingRegistrar {
    @JvmStatic
    fun a(type: Qualified, container: ComponentContainer): FirebaseMessaging {
        return FirebaseMessaging(checkNotNull(container.get(type)) { "Missing component " + type.type.name } as FirebaseApp)
    }
}
