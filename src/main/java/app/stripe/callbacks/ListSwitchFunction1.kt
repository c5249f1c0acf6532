/*
 * Packs nine small one-argument lambdas into one Function1, chosen by kind, and x is cast to what
 * each branch needs. Some branches return a derived value, such as the first list item, a field's
 * state, a formatted entry or a header check. The others run a side effect or pass x through.
 */
package app.stripe.callbacks

import app.fields.FieldElement
import app.fields.FieldHolder

/**
 * One-argument callback whose body is chosen by [kind]; every branch is a
 * separate small lambda.
 */
class ListSwitchFunction1(@JvmField val kind: Int) : Function1<Any?, Any?> {

	override fun invoke(x: Any?): Any? {
		when (kind) {
			0 -> {
				val items = x as List<*>
				// An empty list gives null.
				return items.firstOrNull()
			}
			1 -> {
				val field = x as FieldElement
				return field.state()
			}
			2 -> {
				D1.A_2.a(x as D1.D_2)
				return Unit
			}
			3 -> {
				val backupState = bc.a_2.b_2(Lb.y_2.a_2(Lb.y_2.a_2.a_3.AUTHENTICATING))
				return Lb.y_2.a(x as Lb.y_2, null, null, backupState, 23)
			}
			4 -> {
				val entry = x as Map.Entry<*, *>
				val key = entry.key as String
				val value = entry.value as Mg.j_2
				val output = StringBuilder()
				Ng.K_2.a(output, key)
				// The result is the key as written by Ng.K_2.a, then a colon, then the value's
				// toString.
				return output.append(':').append(value).toString()
			}
			5 -> {
				return Unit
			}
			6 -> {
				return x as Int
			}
			7 -> {
				val headers = x as Sd.L_2?
				var containsHeader = false
				if (headers != null) {
					val key = Sd.J_2.HEADER
					if (headers.b(key) != null || headers.a(key) != null) {
						containsHeader = true
					}
				}
				return containsHeader
			}
			8 -> {
				val transaction = x as D1.D_2
				transaction.c(D1.v_2.h_4, Unit)
				return Unit
			}
			else -> {
				val state = x as FieldHolder
				return state.get()
			}
		}
	}

}
