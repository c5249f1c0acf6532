/*
 * Bundles ten no-argument actions over one captured target into one Function0, chosen by kind.
 * Some branches change state, such as setting a flag or a state value, or calling through an
 * activity. Others read launch arguments from an activity's intent, build a challenge response, or
 * check the package's declared services. Casting target to the wrong type for a kind throws
 * ClassCastException.
 */
package app.stripe.callbacks

import Me.s0_2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentelement.embedded.manage.ManageContract
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.PaymentSheetContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity

/**
 * No-argument callback over one captured [target]; the body is chosen by [kind].
 */
class SwitchFunction0(
	@JvmField val target: Any?,
	@JvmField val kind: Int,
) : Function0<Any?> {

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				AddressElementActivity.q(target as AddressElementActivity).b.d()
				return Unit
			}
			1 -> {
				val state = target as L0.n0_2<Any?>
				state.value = false
				return Unit
			}
			2 -> {
				return (target as Eb.j_2).F.value as String
			}
			3 -> {
				(target as s0_2).g = true
				return Unit
			}
			4 -> {
				return (target as Array<*>).iterator()
			}
			5 -> {
				return e.h_2.m(target as e.h_2)
			}
			6 -> {
				val activity = target as ManageActivity
				val extras = activity.intent.extras
				// An activity started without extras gives null instead of parsed arguments.
				if (extras == null) {
					return null
				}
				return p2.a_2.a(extras, "extra_activity_args", ManageContract.a_2::class.java)
			}
			7 -> {
				val verifier = target as com.stripe.android.stripe3ds2.views.c_2
				// Builds d_2 from the header's a, applies the c field of B to it and returns it.
				val actionHeader = verifier.E.value as ne.e_2
				val cresValue: le.b_2 = verifier.B
				val challengeResponse = com.stripe.android.stripe3ds2.views.d_2(actionHeader.a)
				challengeResponse.a(cresValue.c)
				return challengeResponse
			}
			8 -> {
				val context: Context = (target as y.e_2).b
				val info: PackageInfo = try {
					// The flags value 132 is passed as is. If the package is not found, this
					// branch returns false without scanning.
					context.packageManager.getPackageInfo(context.packageName, 132)
				} catch (notFound: PackageManager.NameNotFoundException) {
					return false
				}
				var found = false
				val services = info.services
				if (services != null) {
					val iterator = services.iterator()
					// The scan stops at the first service whose metadata holds the provider key.
					// Services with null metadata are skipped.
					while (iterator.hasNext()) {
						val metaData = iterator.next().metaData
						if (metaData != null
							&& metaData.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY") != null
						) {
							found = true
							break
						}
					}
				}
				// True only when no declared service carries the provider key.
				return !found
			}
			9 -> {
				val activity = target as PaymentLauncherConfirmationActivity
				return activity.b
			}
			else -> {
				val activity = target as PaymentSheetActivity
				// Gives null when the intent carries no extra under this key.
				return activity.intent.getParcelableExtra<PaymentSheetContract.a_2>(
					"com.stripe.android.paymentsheet.PaymentSheetContract.extra_args",
				)
			}
		}
	}

}
