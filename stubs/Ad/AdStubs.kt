/*
 * Stand-in for the payment SDK's address element classes under obfuscated names: r0_2 provides the
 * address repository, u_2 is a lambda holding a context.
 */
package Ad

import android.content.Context
import com.stripe.android.paymentsheet.addresselement.I_2

class r0_2 : Xe.d_2<I_2> {
    override fun get(): I_2 = I_2()

    object a_2 {
        @JvmField
        val a = r0_2()
    }
}

class u_2(@JvmField val a: Context, @JvmField val b: Int)
