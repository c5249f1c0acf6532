/*
 * Stand-in for the payment SDK's RealErrorReporter under its obfuscated name: reports an error
 * event through the analytics executor.
 */
package td

class b_2(@JvmField val a: Ya.c_2, @JvmField val b: Ya.d_2) {
    fun a(errorEvent: String, additional: Map<String, Any?>) {
        a.a(b.a(errorEvent, additional))
    }
}
