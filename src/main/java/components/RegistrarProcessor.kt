package components

import com.google.firebase.components.ComponentRegistrar

/** Turns a registrar into the components to register; the plain one takes them as listed. */
interface RegistrarProcessor {
    fun getComponents(registrar: ComponentRegistrar): List<*>
}
