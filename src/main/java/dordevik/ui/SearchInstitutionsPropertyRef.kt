/*
 * Supplies a property reference to DordeVikState.searchInstitutions for code that expects a
 * KProperty1. The single INSTANCE reads the field through a direct cast rather than reflection.
 */
package dordevik.ui

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads DordeVikState.searchInstitutions; any other receiver type throws
 * ClassCastException.
 */
class SearchInstitutionsPropertyRef(jClass: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(jClass, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as DordeVikState).searchInstitutions

    companion object {
        /**
         * The getter descriptor must stay in step with the property's name and its Async type.
         */
        @JvmField
        val INSTANCE = SearchInstitutionsPropertyRef(
            DordeVikState::class.java,
            "searchInstitutions",
            "getSearchInstitutions()Lcom/stripe/android/financialconnections/presentation/Async;",
            0
        )
    }
}
