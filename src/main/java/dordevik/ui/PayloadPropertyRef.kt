package dordevik.ui

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads DordeVikState.payload; any other receiver type throws ClassCastException.
 */
class PayloadPropertyRef(jClass: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(jClass, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as DordeVikState).payload

    companion object {
        @JvmField
        val INSTANCE = PayloadPropertyRef(
            DordeVikState::class.java,
            "payload",
            "getPayload()Lcom/stripe/android/financialconnections/presentation/Async;",
            0
        )
    }
}
