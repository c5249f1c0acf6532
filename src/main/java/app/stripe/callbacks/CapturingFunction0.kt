/*
 * Bundles several unrelated no-argument actions into one Function0. The integer kind picks a
 * branch when invoke runs, and cur and outer are cast to whatever that branch needs, so pairing a
 * kind with the wrong captured values fails with a ClassCastException. Most branches run for their
 * side effect and return Unit, but kind 3 returns a descriptor instead.
 */
package app.stripe.callbacks

import app.fields.FieldAction
import app.fields.FieldSwitchFunction

import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.analytics.EventReporter

/** No-argument callback over two captured values; the body is chosen by [kind]. */
class CapturingFunction0(
	@JvmField val kind: Int,
	@JvmField val cur: Any?,
	@JvmField val outer: Any?,
) : Function0<Any?> {

	override fun invoke(): Any? {
		when (kind) {
			// Kind 0 is the click action that ScrollableColumnContent remembers: it always calls
			// p(false) on the captured c1.j_2 before it invokes outer.
			0 -> {
				(cur as c1.j_2).p(false)
				(outer as Function0<*>).invoke()
				return Unit
			}
			1 -> {
				val callback = cur as (FieldAction) -> Any?
				callback.invoke(outer as FieldAction)
				return Unit
			}
			2 -> {
				val `function` = cur as (Pc.t_2.f_2) -> Any?
				`function`.invoke(outer as Pc.t_2.f_2)
				return Unit
			}
			3 -> {
				val serializer = cur as Lg.x_2<*>
				// The serializer's b field is returned as is when it is non-null. Only when b is
				// null is a new w_2 built, named by outer and sized to a, with one k(name, false)
				// call per entry of a, in order.
				var descriptor: Lg.a0_2? = serializer.b
				if (descriptor == null) {
					val values = serializer.a
					val created = Lg.w_2(outer as String, values.size)
					for (variant in values) {
						created.k(variant.name, false)
					}
					descriptor = created
				}
				return descriptor
			}
			4 -> {
				val status = (outer as L0.n0_2<*>).value as Td.b_2
				// Reads the current value of the outer state holder, maps its a field through c_3
				// and passes the result to cur.b.
				val success = Td.c_2.c_3(status.a)
				(cur as Td.S_2).b(success)
				return Unit
			}
			else -> {
				val viewModel = cur as com.stripe.android.paymentsheet.t_2
				// A non-null selection is reported to the EventReporter first. The value is then
				// read again, so the branch below acts on what the state holds after the report.
				val current = viewModel.I.a.value as Id.g_2?
				if (current != null) {
					(outer as EventReporter).B(current)
				}
				val preservedSelection = viewModel.I.a.value as Id.g_2?
				if (preservedSelection is Id.g_2.h_2) {
					val state = viewModel.E.value as Mc.h_2?
					if (state != null) {
						val intent: StripeIntent = state.a
						val checker = viewModel.Z
						val paymentMethod = preservedSelection.b
						// The c path runs only when all three checks pass: a(intent, method) is
						// true, the layout is not Horizontal, and F.g.b() is not d_2. Every other
						// case, including a null E value or a selection that is not h_2, ends in y
						// with SheetBottomBuy.
						if (checker.a(intent, paymentMethod)
							&& viewModel.b.H != com.stripe.android.paymentsheet.m_2.r_2.Horizontal
							&& viewModel.F.g.b.invoke() !is Jd.f_2.d_2
						) {
							checker.c(paymentMethod, FieldSwitchFunction(viewModel, 13))
						} else {
							viewModel.y(
								preservedSelection,
								com.stripe.android.paymentsheet.t_2.b_2.SheetBottomBuy,
							)
						}
					} else {
						viewModel.y(
							preservedSelection,
							com.stripe.android.paymentsheet.t_2.b_2.SheetBottomBuy,
						)
					}
				} else {
					viewModel.y(
						preservedSelection,
						com.stripe.android.paymentsheet.t_2.b_2.SheetBottomBuy,
					)
				}
				return Unit
			}
		}
	}

}
