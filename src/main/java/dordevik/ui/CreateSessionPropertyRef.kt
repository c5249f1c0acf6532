/*
 * Supplies a property reference to DordeVikState.createSessionForInstitution that can be used
 * where a KProperty1 is expected. The shared INSTANCE is built once, and its get casts the
 * receiver and reads the field directly.
 */
package dordevik.ui

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads DordeVikState.createSessionForInstitution; any other receiver type throws
 * ClassCastException.
 */
class CreateSessionPropertyRef(jClass: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(jClass, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as DordeVikState).createSessionForInstitution

    companion object {
        /**
         * The signature string is the JVM getter descriptor returning Async, so it must change
         * whenever the property's name or type changes.
         */
        @JvmField
        val INSTANCE = CreateSessionPropertyRef(
            DordeVikState::class.java,
            "createSessionForInstitution",
            "getCreateSessionForInstitution()Lcom/stripe/android/financialconnections/presentation/Async;",
            0
        )
    }
}
