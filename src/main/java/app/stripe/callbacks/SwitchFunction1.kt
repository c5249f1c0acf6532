/*
 * Packs fifteen one-argument lambdas into one Function1, chosen by kind, and x is cast to what
 * each branch needs. Several branches copy or update an incoming entry or state. Others build a
 * content transform, parse an expiry year or run a transaction step. Kind 9 always throws.
 */
package app.stripe.callbacks

import app.fields.ExpiryDateFormat
import app.fields.FieldIdentifier

/**
 * One-argument callback whose body is chosen by [kind]; every branch is a
 * separate small lambda.
 */
class SwitchFunction1(@JvmField val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(x: Any?): Any? {
		when (kind) {
			0 -> {
				val builder = x as A4.h_2
				builder.a.a = A4.Y_2.j as A4.Y_2<Any?>
				return Unit
			}
			1 -> {
				D1.A_2.a(x as D1.D_2)
				return Unit
			}
			2 -> {
				return Cb.u_2.a(x as Cb.u_2, null, null, null, 3)
			}
			3 -> {
				val animatedState = x as s0.q_2
				val targetContent =
					if (animatedState.c() as Boolean) {
						s0.m_2.c(
							s0.V_2.c(null, 3).b(s0.V_2.b(null, null, 13)),
							s0.V_2.d(null, 3),
						)
					} else {
						s0.m_2.c(
							s0.V_2.c(null, 3),
							s0.V_2.d(null, 3).b(s0.V_2.f(13)),
						)
					}
				return targetContent
			}
			4 -> {
				return Lb.y_2.a(
					x as Lb.y_2,
					null,
					null,
					bc.a_2.b_2(Lb.y_2.a_2(Lb.y_2.a_2.a_3.AUTHENTICATING)),
					23,
				)
			}
			5 -> {
				val entry = x as Fe.a_2
				// Only a complete entry yields its value.
				if (!entry.b) {
					return null
				}
				return entry.a
			}
			6 -> {
				return null
			}
			7 -> {
				return Unit
			}
			8 -> {
				val transaction = x as D1.D_2
				transaction.c(D1.v_2.m, Unit)
				return Unit
			}
			9 -> {
				// This kind has no normal result and always throws IllegalStateException.
				throw IllegalStateException(
					"`CustomerSheet` does not implement `Link` and should not receive `InlineSignUpViewState` updates",
				)
			}
			10 -> {
				val entryWithBoolFlag = x as com.stripe.android.paymentelement.embedded.form.i.a_2
				return entryWithBoolFlag.d
			}
			11 -> {
				val entryWithValue = x as Fe.a_2
				val identifier = FieldIdentifier.expiryYear
				// A four-character value carries a two-digit year at its end.
				var year = -1
				val value = entryWithValue.a
				if (value != null) {
					val digits = ExpiryDateFormat.normalize(value)
					// For example, a normalized value of "1228" gives 28, so the year becomes
					// 2028. Any other length, or a null value, leaves -1, and -1 is still stored
					// as the string "-1".
					if (digits.length == 4) {
						val result = digits.takeLast(2).toIntOrNull()
							?: throw IllegalArgumentException("Required value was null.")
						year = result.toInt() + 2000
					}
				}
				val updatedEntry = Fe.a_2.a(entryWithValue, year.toString())
				return Pair(identifier, updatedEntry)
			}
			12 -> {
				return sb.l.a(x as sb.l, null, null, null, null, null, 31)
			}
			13 -> {
				D1.A_2.a(x as D1.D_2)
				return Unit
			}
			else -> {
				// A null state gives null, and so does a null I.
				val state = x as Mc.h_2?
				return state?.I?.e
			}
		}
	}

}
