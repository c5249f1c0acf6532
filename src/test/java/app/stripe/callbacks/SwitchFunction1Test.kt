/*
 * Exercises SwitchFunction1, a one-argument function whose behavior is chosen by the kind passed
 * at construction. Each test passes a crafted input to one kind and checks the result: reading an
 * expiry year, keeping only complete entries, choosing animated transitions, filling semantics and
 * navigation builders, copying state, and raising an error. The anonymous StripeIntent gives a
 * state object the minimal intent it needs.
 */
package app.stripe.callbacks

import app.fields.FieldIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class SwitchFunction1Test {
    private val intent = object : com.stripe.android.model.StripeIntent {
        override val id: String? = null
        override val clientSecret: String? = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
    }

    private fun run(kind: Int, x: Any?) = SwitchFunction1(kind).invoke(x)

    @Test
    fun expiryYearTakesTheLastTwoDigits() {
        // Kind 11 pairs the expiryYear identifier with an entry: "12/27" gives "2027", while "1/2"
        // or a null value gives "-1". The completeness flag is passed through unchanged.
        assertEquals(FieldIdentifier.expiryYear to Fe.a_2("2027", true), run(11, Fe.a_2("12/27", true)))
        assertEquals(FieldIdentifier.expiryYear to Fe.a_2("-1", false), run(11, Fe.a_2("1/2", false)))
        assertEquals(FieldIdentifier.expiryYear to Fe.a_2("-1", true), run(11, Fe.a_2(null, true)))
    }

    @Test
    fun onlyCompleteEntryYieldsItsValue() {
        // Kind 5 returns the entry's value only when its flag is true, and null otherwise.
        assertEquals("x", run(5, Fe.a_2("x", true)))
        assertNull(run(5, Fe.a_2("x", false)))
    }

    @Test
    fun transitionScalesTheSideOfTheTarget() {
        fun scope(target: Boolean) = object : s0.q_2 { override fun c(): Any? = target }
        // Both sides always fade. Kind 3 adds scaleIn to the entering side when the scope's target
        // is true, and adds scaleOut to the exiting side when it is false.
        assertEquals(s0.ContentTransform(s0.Transition(listOf("fadeIn", "scaleIn")), s0.Transition(listOf("fadeOut"))), run(3, scope(true)))
        assertEquals(s0.ContentTransform(s0.Transition(listOf("fadeIn")), s0.Transition(listOf("fadeOut", "scaleOut"))), run(3, scope(false)))
    }

    @Test
    fun semanticsBlocksAndNavigationArgument() {
        val set = ArrayList<Any?>()
        val receiver = object : D1.D_2 { override fun c(key: Any?, value: Any?) { set.add(key) } }
        // Kinds 1, 8 and 13 each set the same semantics key once, so three runs record it three
        // times.
        for (kind in listOf(1, 8, 13)) run(kind, receiver)
        assertEquals(listOf(D1.v_2.m, D1.v_2.m, D1.v_2.m), set)
        val builder = A4.h_2()
        run(0, builder)
        assertEquals(A4.Y_2.j, builder.a.a)
    }

    @Test
    fun stateCopiesAndReads() {
        val auth = run(4, Lb.y_2("email", "id", "c", null, "e")) as Lb.y_2
        // Kind 4 keeps the other fields and fills the fourth field with a successful
        // AUTHENTICATING payload.
        assertEquals(Lb.y_2("email", "id", "c", bc.a_2.b_2(Lb.y_2.a_2(Lb.y_2.a_2.a_3.AUTHENTICATING)), "e"), auth)
        val form = com.stripe.android.paymentelement.embedded.form.i.a_2("t").also { it.d = true }
        assertEquals(true, run(10, form))
        val state = Mc.h_2(intent).also { it.I = Mc.h_2.Customer(listOf("pm")) }
        // Kind 99 returns the customer's list from the state, and null when the input is null.
        assertEquals(listOf("pm"), run(99, state))
        assertNull(run(99, null))
        assertNull(run(6, "x"))
        assertEquals(Unit, run(7, "x"))
    }

    @Test
    fun customerSheetRejectsLinkUpdates() {
        // Kind 9 throws IllegalStateException even when its input is null.
        assertThrows(IllegalStateException::class.java) { run(9, null) }
    }
}
