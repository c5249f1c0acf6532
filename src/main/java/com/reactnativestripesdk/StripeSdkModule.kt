/*
 * The payment plug-in's module, under the name of the payment SDK's React Native module: the host
 * end of the plug-in's MethodChannel: "initialise" keeps the publishable key, and each other method starts its sheet
 * from the activity for a result and answers the pending call with that result. The bank-account
 * sheet's managers hand their results to it, and its card fields report on its channel. A custom
 * payment method chosen in the payment options sheet is handed to Dart from its own screen.
 */
package com.reactnativestripesdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import address.AddressResult
import app.payments.PaymentConfiguration
import app.channel.handlers.ChannelHandler
import app.font.ChannelDispatcher
import app.stripe.callbacks.SwitchedInvoker
import app.tasks2.ActionRunnable
import app.tasks2.DispatchRunnable
import channel.PendingCall
import com.reactnativestripesdk.customersheet.CustomerSheetManager
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.d_2
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.model.PaymentIntent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.PaymentOptionContract
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract
import com.stripe.android.shoppay.ShopPayActivityContract
import injection.factories.PaymentElementProviderFactory
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewFactory
import java.io.Serializable
import stripe.challenge.ChallengeArgs

open class StripeSdkModule(@JvmField val activity: Activity, messenger: BinaryMessenger) : MethodChannel.MethodCallHandler {
    @JvmField val channel = MethodChannel(messenger, CHANNEL)

    /** What each started sheet's result is handed to, by request code. */
    private val waiting = HashMap<Int, (Int, Intent?) -> Unit>()

    private val main = Handler(Looper.getMainLooper())

    /** The call that the bank-account sheet's managers answer. */
    private var bankAccountCall: MethodChannel.Result? = null

    /** The card field's view factory: each field reports on the channel whether its card is complete. */
    val cardField = object : PlatformViewFactory(null) {
        override fun create(context: Context?, viewId: Int, args: Any?) = CardFieldView(context!!).apply {
            onChange = { complete -> channel.invokeMethod("onCardChange", mapOf("viewId" to viewId, "complete" to complete)) }
        }
    }

    init {
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialise" -> {
                val key = call.argument<String>("publishableKey")!!
                val account = call.argument<String>("stripeAccountId")
                PaymentConfiguration.Store(activity).prefs.edit()
                    .putString("key_publishable_key", key).putString("key_account_id", account).apply()
                PaymentConfiguration.instance = PaymentConfiguration(key, account)
                result.success(null)
            }
            "presentShopPay" -> {
                val contract = (PaymentElementProviderFactory(Xe.e_2.a(ShopPayActivityContract()), 2).get() as hd.a_2).a
                val args = ShopPayActivityContract.Args(call.argument("merchantName")!!, call.argument("amount")!!,
                    call.argument<Map<String, String?>>("shippingAddress")?.let { AddressResult(it["name"], it["line1"], it["line2"], it["country"]) })
                launch(contract.createIntent(activity, args), SHOP_PAY) { code, data ->
                    if (contract.parseResult(code, data) is ShopPayActivityContract.Result.Completed) {
                        result.success(mapOf("status" to "completed"))
                    } else {
                        result.canceled()
                    }
                }
            }
            "confirmPayment" -> {
                // The intent-confirmation challenge is the one next action that the plug-in handles.
                if (call.argument<String>("nextAction") != CHALLENGE) return result.notImplemented()
                val intent = PaymentIntent(call.argument("id"), call.argument("clientSecret"))
                val key = Be.j_2(activity, 9).invoke() as String
                launch(IntentConfirmationChallengeActivity.createIntent(activity, ChallengeArgs(intent, key)), CONFIRM) { _, data ->
                    @Suppress("DEPRECATION")
                    val answer = data?.getParcelableExtra<d_2>(IntentConfirmationChallengeActivity.EXTRA_RESULT)
                    when (answer?.kind) {
                        0 -> result.success(mapOf("id" to intent.id, "clientSecret" to answer.clientSecret, "status" to "succeeded"))
                        2 -> result.error("Failed", answer.message, null)
                        else -> result.canceled()
                    }
                }
            }
            "presentPaymentOptions" -> {
                val args = PaymentOptionContract.a_2("PaymentOptions", setOf("PaymentOptions"), false)
                val intent = Intent(activity, PaymentOptionsActivity::class.java).putExtra(PaymentOptionsActivity.EXTRA_ARGS, args)
                    .putExtra(PaymentOptionsActivity.EXTRA_SHIPPING, call.argument<HashMap<String, String?>>("shippingAddress"))
                    .putExtra(PaymentOptionsActivity.EXTRA_OPTIONS, call.argument<ArrayList<*>>("paymentMethods"))
                launch(intent, PAYMENT_OPTIONS) { code, data ->
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    val choice = data?.getSerializableExtra(EXTRA_RESULT) as HashMap<String, Any?>?
                    if (choice?.remove("custom") != true) return@launch result.sheetResult(code, data)
                    // A custom payment method: its screen hands the choice to Dart, and is finished once Dart answered.
                    CustomPaymentMethodActivity.opened = { screen ->
                        channel.invokeMethod("confirmCustomPaymentMethod", choice, object : MethodChannel.Result {
                            override fun success(answer: Any?) = finish(screen) { result.success(choice + ("result" to answer)) }
                            override fun error(code: String, message: String?, details: Any?) = finish(screen) { result.error(code, message, details) }
                            override fun notImplemented() = finish(screen) { result.notImplemented() }
                        })
                    }
                    launch(Intent(activity, CustomPaymentMethodActivity::class.java), CUSTOM_PAYMENT) { _, _ -> }
                }
            }
            "collectAddress" -> {
                val args = AddressElementActivityContract.a_2(AddressElementActivityContract.b_2(call.argument("googlePlacesApiKey")))
                launch(Intent(activity, AddressElementActivity::class.java).putExtra(AddressElementActivity.EXTRA_ARGS, args), ADDRESS) { code, data ->
                    result.sheetResult(code, data)
                }
            }
            "collectBankAccount", "collectBankAccountToken" -> {
                val forToken = call.method == "collectBankAccountToken"
                val callback: mb.j_2 = if (forToken) ChannelHandler(this, 0) else ChannelDispatcher(this, 0)
                val configuration = arguments(call).apply { putString("referrer", "consent"); putBoolean(EXTRA_TOKEN, forToken) }
                val extras = SwitchedInvoker(CollectBankAccountContract.a_2(configuration), 13).invoke() as Bundle
                bankAccountCall = result
                launch(Intent(activity, FinancialConnectionsSheetActivity::class.java).putExtras(extras), BANK_ACCOUNT) { code, data ->
                    @Suppress("DEPRECATION")
                    callback.h(data?.getStringExtra(EXTRA_ERROR)?.let { mb.i.Failed(it) }
                        ?: if (code == Activity.RESULT_OK) mb.i.Completed(data!!.getSerializableExtra(EXTRA_RESULT) as Map<*, *>) else mb.i.Canceled())
                }
            }
            "presentCustomerSheet" -> {
                val sheet = CustomerSheetManager(this, Intent(activity, CustomerSheetActivity::class.java).putExtras(arguments(call)), result)
                main.post(DispatchRunnable(kotlin.jvm.internal.Ref.ObjectRef<CustomerSheetManager>().apply { element = sheet }, 6))
            }
            else -> main.post(DispatchRunnable(PendingCall(result), 5))
        }
    }

    /** A call's map arguments as a Bundle. */
    private fun arguments(call: MethodCall) = Bundle().apply {
        call.arguments<Map<String, Any?>>()!!.forEach { (key, value) -> putSerializable(key, value as Serializable?) }
    }

    /** Answers the bank-account call with the sheet's result. */
    fun answer(result: mb.i) {
        val call = bankAccountCall!!
        bankAccountCall = null
        when (result) {
            is mb.i.Completed -> call.success(result.response)
            is mb.i.Failed -> call.error("Failed", result.message, null)
            is mb.i.Canceled -> call.canceled()
        }
    }

    /** Posts the custom-payment-method [screen]'s finish, and answers Dart's call with [answer]. */
    private fun finish(screen: CustomPaymentMethodActivity, answer: () -> Unit) {
        main.post(ActionRunnable(screen, 6))
        answer()
    }

    /** Starts [intent] from the activity; [onResult] gets what the started screen finishes with. */
    fun launch(intent: Intent, requestCode: Int, onResult: (Int, Intent?) -> Unit) {
        waiting[requestCode] = onResult
        activity.startActivityForResult(intent, requestCode)
    }

    /** Hands a screen's result to the call that started it; false when no call waits for it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        waiting.remove(requestCode)?.invoke(resultCode, data) != null

    private fun MethodChannel.Result.canceled() = error("Canceled", "The sheet was closed.", null)

    /** Answers with the map a sheet finished with, or canceled. */
    fun MethodChannel.Result.sheetResult(code: Int, data: Intent?) =
        if (code == Activity.RESULT_OK) success(data!!.getSerializableExtra(EXTRA_RESULT)) else canceled()

    companion object {
        /** The payment plug-in's channel on the engine's messenger. */
        const val CHANNEL = "app/payments"
        const val CHALLENGE = "intent_confirmation_challenge"
        /** The extra that the sheets put their result map in. */
        const val EXTRA_RESULT = "com.reactnativestripesdk.extra_result"
        /** The extra that the bank-account sheet puts its failure in. */
        const val EXTRA_ERROR = "com.reactnativestripesdk.extra_error"
        /** Set when the bank-account sheet collects a token. */
        const val EXTRA_TOKEN = "com.reactnativestripesdk.extra_token"
        /** The card field's view type on the platform-view registry. */
        const val CARD_FIELD = "app/payments/cardField"
        const val SHOP_PAY = 4630
        const val CONFIRM = 4631
        const val PAYMENT_OPTIONS = 4632
        const val ADDRESS = 4633
        const val BANK_ACCOUNT = 4634
        const val CUSTOMER_SHEET = 4635
        const val CUSTOM_PAYMENT = 4636
    }
}
