/*
 * Stand-in for the payment SDK's ShopPayActivityContract: the Intent that starts ShopPayActivity
 * with its arguments, and the result that the activity finishes with.
 */
package com.stripe.android.shoppay

import address.AddressResult
import android.content.Context
import android.content.Intent
import java.io.Serializable
import shoppay.ShopPayActivity

open class ShopPayActivityContract {
    /** What the sheet shows: the merchant, the amount and the shipping address on file. */
    data class Args(val merchantName: String, val amount: String, val shippingAddress: AddressResult?) : Serializable

    sealed class Result : Serializable {
        data object Completed : Result()

        data object Canceled : Result()
    }

    fun createIntent(context: Context, args: Args): Intent = Intent(context, ShopPayActivity::class.java).putExtra(EXTRA_ARGS, args)

    /** The result in [intent]; a sheet closed without one was canceled. */
    fun parseResult(resultCode: Int, intent: Intent?): Result = intent?.getSerializableExtra(EXTRA_RESULT) as Result? ?: Result.Canceled

    companion object {
        const val EXTRA_ARGS = "com.stripe.android.shoppay.ShopPayActivityContract.extra_args"
        const val EXTRA_RESULT = "com.stripe.android.shoppay.ShopPayActivityContract.extra_result"
    }
}
