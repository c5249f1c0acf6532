package app.fields

import com.stripe.android.paymentsheet.t_2

/** One-argument callback over a captured target, chosen by kind; kind 13 checks out with the collected selection. */
class FieldSwitchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            13 -> (target as t_2).y(p1 as Id.g_2?, t_2.b_2.SheetBottomBuy)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
