/*
 * Holds two one-argument actions, chosen by kind. Kind 0 builds a step from the incoming result
 * and launches it as a coroutine on the first captured scope, then returns Unit. Any other kind
 * passes an entry id, an optional wrapped string and a generator to the receiver's c and returns
 * what c returns.
 */
package app.stripe.callbacks

import Pc.v0_2

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One-argument callback over three captured values; the body is chosen by [kind]. */
class CapturingFunction1(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val kind: Int,
) : Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val result = p1 as com.stripe.android.paymentsheet.addresselement.n_2
				val addressElement = third as AddressElementActivity
				val resultStep =
					com.stripe.android.paymentsheet.addresselement.f_2(
						second as Be.l,
						addressElement,
						result,
						null,
					)
				(first as CoroutineScope).launch(block = resultStep)
				return Unit
			}
			else -> {
				val receiver = p1 as xa.e_2
				val joined = second as String?
				val paymentZip = if (joined != null) v0_2(joined, null) else null
				val generator = (third as ed.a_2).e
				val entryId = first as String
				return receiver.c(entryId, paymentZip, generator)
			}
		}
	}

}
