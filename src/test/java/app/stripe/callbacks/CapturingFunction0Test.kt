/*
 * Checks CapturingFunction0, a zero-argument function built from an integer kind plus captured
 * values, whose invoke behaves according to the kind. Kinds 1 and 2 hand the captured value to the
 * captured callback, and 3 returns an enum descriptor. Kind 4 delivers a polling status to a
 * callback, and 5 runs checkout on a sheet and reports its selection.
 */
package app.stripe.callbacks

import app.fields.FieldAction
import com.stripe.android.paymentsheet.t_2
import com.stripe.android.paymentsheet.analytics.EventReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CapturingFunction0Test {
    private enum class Variant { A, B }

    /**
     * A bare StripeIntent with no id or client secret, enough to give a sheet an intent.
     */
    private val intent = object : com.stripe.android.model.StripeIntent {
        override val id: String? = null
        override val clientSecret: String? = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}
    }

    @Test
    fun callbacksAndFocus() {
        val seen = ArrayList<Any?>()
        val action = object : FieldAction {}
        CapturingFunction0(1, { a: FieldAction -> seen.add(a) }, action).invoke()
        val formAction = Pc.t_2.f_2()
        CapturingFunction0(2, { a: Pc.t_2.f_2 -> seen.add(a) }, formAction).invoke()
        // Both callbacks receive the exact captured action, in call order.
        assertEquals(listOf(action, formAction), seen)
    }

    @Test
    fun enumDescriptorIsBuiltFromTheValuesUnlessGiven() {
        val built = CapturingFunction0(3, Lg.x_2(Variant.values(), null), "Variant").invoke() as Lg.w_2
        assertEquals("Variant", built.serialName)
        // Built from the enum, the descriptor takes the passed serial name and the constant names
        // in declaration order.
        assertEquals(listOf("A", "B"), built.elementNames)
        val given = Lg.w_2("Given", 0)
        // A descriptor passed in is returned as the same object, not rebuilt.
        assertSame(given, CapturingFunction0(3, Lg.x_2(Variant.values(), given), "Variant").invoke())
    }

    @Test
    fun pollingStatusGoesToTheScreen() {
        val results = ArrayList<Td.c_2.c_3>()
        CapturingFunction0(4, Td.S_2 { results.add(it) }, Bg.f_2.v(Td.b_2("succeeded"), L0.p1_2.b)).invoke()
        // The "succeeded" status reaches the callback exactly once.
        assertEquals(listOf(Td.c_2.c_3("succeeded")), results)
    }

    @Test
    fun checkoutAsksForCvcOnlyWhenAllChecksPass() {
        val reported = ArrayList<Any?>()
        val reporter = object : EventReporter { override fun B(selection: Any?) { reported.add(selection) } }
        val saved = Id.g_2.h_2("pm_1")
        // Each sheet gets the intent, the saved pm_1 selection and a CvcChecker. The checker
        // answers needsCvc and collects by calling back with the method's text plus "+cvc".
        fun sheet(needsCvc: Boolean) = t_2().also { s ->
            s.E.value = Mc.h_2(intent)
            s.I.a.value = saved
            s.Z = object : t_2.CvcChecker() {
                override fun a(intent: com.stripe.android.model.StripeIntent, paymentMethod: Any?) = needsCvc
                override fun c(paymentMethod: Any?, onCollected: Function1<Any?, Any?>) { onCollected(Id.g_2.h_2("$paymentMethod+cvc")) }
            }
        }
        val withCvc = sheet(true)
        CapturingFunction0(5, withCvc, reporter).invoke()
        // When CVC is needed, checkout uses the collected method "pm_1+cvc".
        assertEquals(listOf(Id.g_2.h_2("pm_1+cvc") to t_2.b_2.SheetBottomBuy), withCvc.checkouts)
        val direct = sheet(false)
        CapturingFunction0(5, direct, reporter).invoke()
        assertEquals(listOf(saved to t_2.b_2.SheetBottomBuy), direct.checkouts)
        val horizontal = sheet(true).also { it.b = t_2.Config(com.stripe.android.paymentsheet.m_2.r_2.Horizontal) }
        CapturingFunction0(5, horizontal, reporter).invoke()
        // With the horizontal layout the saved method is used, even though CVC is needed.
        assertEquals(listOf(saved to t_2.b_2.SheetBottomBuy), horizontal.checkouts)
        val none = t_2()
        CapturingFunction0(5, none, reporter).invoke()
        // A sheet with no intent or selection checks out with null.
        assertEquals(listOf<Pair<Id.g_2?, t_2.b_2>>(null to t_2.b_2.SheetBottomBuy), none.checkouts)
        // The first three sheets each report saved, even the one whose checkout used the collected
        // method, and the empty sheet reports nothing.
        assertEquals(listOf<Any?>(saved, saved, saved), reported)
    }
}
