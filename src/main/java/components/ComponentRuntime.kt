package components

import app.font.MultiTypeHolder
import app.tasks2.CallbackAdapter
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentRegistrar
import supply.LazyValue

/** Firebase's component runtime: at an app's initialisation, builds each registrar's components into the app's container. */
object ComponentRuntime {
    /** The registrars of the plug-ins set up so far, by library name; each lists the factories of its components. */
    @JvmField val registrars = LinkedHashMap<String, ComponentRegistrar>()

    @JvmStatic
    fun initialize(app: FirebaseApp) {
        val container = app.components
        container.put(QualifiedType(null, FirebaseApp::class.java), app)
        for (registrar in registrars.values) {
            for (factory in CallbackAdapter(0).getComponents(registrar)) {
                // Each component is provided through its lazy value, built here as an eager one is.
                val component = MultiTypeHolder(LazyValue { (factory as InstanceFactory).create(container) }, 0).provide()
                container.put(QualifiedType(null, component.javaClass), component)
            }
        }
    }
}
