/*
 * Checks ListSwitchFunction1, a one-argument function whose integer kind picks what invoke does
 * with its input; run makes a fresh instance for each call.
 */
package app.stripe.callbacks

import app.fields.FieldElement
import app.fields.FieldHolder
import org.junit.Assert.assertEquals
import org.junit.Test

class ListSwitchFunction1Test {
    private fun run(kind: Int, x: Any?) = ListSwitchFunction1(kind).invoke(x)

    @Test
    fun jsonEntryIsQuotedKeyColonValue() {
        // The key is quoted with its inner quote escaped, and the raw JSON value follows unquoted:
        // key a"b with {"n":1} gives "a\"b":{"n":1}.
        assertEquals("\"a\\\"b\":{\"n\":1}", run(4, mapOf("a\"b" to Mg.j_2("{\"n\":1}")).entries.single()))
    }

    @Test
    fun headerPresenceByValueOrValues() {
        assertEquals(true, run(7, Sd.L_2(mapOf("Request-Id" to listOf("req_1")))))
        // The header name matches regardless of case.
        assertEquals(true, run(7, Sd.L_2(mapOf("request-id" to listOf("req_1")))))
        assertEquals(false, run(7, Sd.L_2(emptyMap())))
        // An empty header map and null input both give false.
        assertEquals(false, run(7, null))
    }

    @Test
    fun readersAndSemantics() {
        assertEquals("a", run(0, listOf("a", "b")))
        assertEquals("s", run(1, object : FieldElement { override fun state() = "s" }))
        // Kind 99 reads a FieldHolder's value through get.
        assertEquals("v", run(99, object : FieldHolder { override fun get() = "v" }))
        assertEquals(7, run(6, 7))
        val set = ArrayList<Any?>()
        val receiver = object : D1.D_2 { override fun c(key: Any?, value: Any?) { set.add(key) } }
        run(2, receiver)
        run(8, receiver)
        // Kinds 2 and 8 each set one key on the receiver, recorded in call order.
        assertEquals(listOf(D1.v_2.m, D1.v_2.h_4), set)
        val auth = run(3, Lb.y_2("e", null, null, null, null)) as Lb.y_2
        assertEquals(bc.a_2.b_2(Lb.y_2.a_2(Lb.y_2.a_2.a_3.AUTHENTICATING)), auth.d)
    }
}
