/*
 * Stand-in for the CameraX plug-in's pigeon instance manager under its obfuscated name, over the
 * registrar's [manager]: [d] holds the instances that Dart keeps strongly, by identifier, [a] adds
 * one created on the Dart side, [f] warns when the manager is used after its finalization stopped.
 */
package yf

import app.callbacks.InstanceManager

open class C_2(@JvmField val manager: InstanceManager) {
    @JvmField val d = manager.strongInstances

    fun a(instance: Any?, identifier: Long) = manager.addDartCreatedInstance(instance!!, identifier)

    fun f() = manager.checkFinalizer()
}
