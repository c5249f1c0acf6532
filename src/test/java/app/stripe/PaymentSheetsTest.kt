/*
 * Drives each payment sheet end to end through the Dart fixture. A method call is sent on CHANNEL,
 * the Activity it launches is fetched with started, and its screen Node tree is clicked and typed
 * into. Once that Activity is finished, the pending answer is read. send returns a function that
 * is only called after finished, while invoke hands back its answer straight away. Cancelled
 * sheets answer an error list whose second element is "Canceled", and failures put their reason
 * third.
 */
package app.stripe

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import app.Dart
import app.payments.PaymentConfiguration
import com.reactnativestripesdk.CardFieldView
import com.reactnativestripesdk.CustomPaymentMethodActivity
import com.reactnativestripesdk.StripeSdkModule.Companion.CARD_FIELD
import com.reactnativestripesdk.StripeSdkModule.Companion.CHANNEL
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.b_2
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import crypto.kdf.KeyDerivation
import io.flutter.plugin.platform.PlatformViewFactory
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import runtime.Node
import shoppay.ShopPayActivity
import java.time.Duration
import java.time.Year

/** Each payment sheet as Dart opens it on the payment plug-in's channel, and the answer Dart gets. */
@RunWith(RobolectricTestRunner::class)
class PaymentSheetsTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own Dart fixture.
     */
    private val dart = Dart()

    /**
     * Finds the first TextField whose label prop equals label and calls its onValueChange with
     * value, standing in for typing. A null label matches a field with no label, as the search
     * boxes use, and no match at all throws NoSuchElementException.
     */
    private fun Node.type(label: String?, value: String) =
        @Suppress("UNCHECKED_CAST") (all().first { it.type == "TextField" && it.props["label"] == label }.props["onValueChange"] as (String) -> Any?)(value)

    /** Every text shown is drawn in a typeface. */
    private fun Node.typed() = assertTrue(all().all { it.text == null || it.props["typeface"] is Typeface })

    /** Every part of [sheet] replays what it showed (painters aside, which are made anew). */
    private fun replaysWhatItShowed(sheet: ShopPayActivity) {
        // Strips every "@" and the word characters after it, so identity suffixes such as
        // "Painter@1a2b3c" become "Painter" and freshly made objects compare equal.
        fun Any.drawn() = toString().replace(Regex("@\\w+"), "")
        val shown = sheet.screen!!.drawn()
        // The replayer starts with the sheet composer's hostLocals, so each scope reads the same
        // locals it had when first shown.
        val replayer = L0.j_2().also { it.hostLocals.putAll(sheet.composer.hostLocals) }
        for (scope in sheet.composer.restartScopes) {
            // Each scope is replayed with 0, and every child it produces must appear somewhere in
            // the shown text; this is a substring check, so order and position are not compared.
            assertTrue(replayer.compose { scope.replay(it, 0) }.children.all { shown.contains(it.drawn()) })
        }
    }

    @Test
    fun shopPayShowsTheOrderAndAnswersCompletedOrCanceled() {
        // The configuration is static, so it is cleared to make this sheet find no publishable key
        // even if an earlier test loaded one.
        PaymentConfiguration.instance = null
        val order = mapOf("merchantName" to "Corner Shop", "amount" to "$12.00", "shippingAddress" to mapOf("name" to "Ann", "line1" to "1 Main St", "country" to "US"))
        // send returns at once; answer is only called after the sheet has finished.
        var answer = dart.send(CHANNEL, "presentShopPay", order)
        // With no publishable key the sheet shows its error and cannot pay; back cancels.
        val locked = dart.started(ShopPayActivity::class.java)
        locked.screen!!.click("Show details")
        assertTrue(locked.screen!!.texts().containsAll(listOf("Something went wrong", "Check your details and try again.")))
        // click returns false, so Continue does nothing while no key is configured.
        assertFalse(locked.screen!!.click("Continue"))
        replaysWhatItShowed(locked)
        locked.onBackPressedDispatcher.onBackPressed()
        dart.finished(locked)
        // Going back closes the sheet, which answers an error list with "Canceled" second.
        assertEquals("Canceled", (answer() as List<*>)[1])

        // initialise answers null, and the cached configuration is cleared again so the next sheet
        // reads it afresh now that a key was given.
        assertEquals(null, dart.invoke(CHANNEL, "initialise", mapOf("publishableKey" to "pk_test_1")))
        PaymentConfiguration.instance = null
        answer = dart.send(CHANNEL, "presentShopPay", order)
        val sheet = dart.started(ShopPayActivity::class.java)
        assertTrue(sheet.screen!!.texts().containsAll(listOf("Corner Shop", "$12.00", "ShopPay", "Ann", "1 Main St", "Shipping address", "Continue")))
        replaysWhatItShowed(sheet)
        sheet.screen!!.typed()
        assertEquals(listOf(true, true), sheet.screen!!.find("Button").filter { it.texts() == listOf("Remove") }.map { it.props["enabled"] })
        assertTrue(sheet.screen!!.click("Remove"))
        // Remove takes the shipping name off the screen.
        assertFalse(sheet.screen!!.texts().contains("Ann"))
        assertTrue(sheet.screen!!.click("Continue"))
        dart.finished(sheet)
        // Continue closes the sheet with a completed status rather than an error list.
        assertEquals(mapOf("status" to "completed"), answer())
    }

    @Test
    fun aChallengedIntentAnswersWithWhatThePageSaid() {
        dart.invoke(CHANNEL, "initialise", mapOf("publishableKey" to "pk_test_2"))
        // Each message the page posts maps to one answer. Success gives the intent's id, client
        // secret and succeeded status. Error gives a Failed error whose reason is the second
        // postMessage argument. Cancel gives a Canceled error with a fixed reason and ignores that
        // argument.
        for ((message, expected) in listOf(
            "success" to mapOf("id" to "pi_1", "clientSecret" to "pi_1_secret", "status" to "succeeded"),
            "error" to listOf("error", "Failed", "card declined", null),
            "cancel" to listOf("error", "Canceled", "The sheet was closed.", null),
        )) {
            // Each round sends a fresh confirmPayment, whose nextAction starts the challenge
            // Activity.
            val answer = dart.send(CHANNEL, "confirmPayment", mapOf("id" to "pi_1", "clientSecret" to "pi_1_secret", "nextAction" to "intent_confirmation_challenge"))
            val challenge = dart.started(IntentConfirmationChallengeActivity::class.java)
            // The challenge Activity's content view is the WebView itself, so its shadow gives
            // both the loaded page and the registered script interface.
            val page = shadowOf(shadowOf(challenge).contentView as WebView)
            assertEquals("https://127.0.0.1:3004", page.lastLoadedUrl)
            (page.getJavascriptInterface("Android") as b_2).postMessage(message, "card declined")
            dart.finished(challenge)
            assertEquals(expected, answer())
        }
    }

    @Test
    fun paymentOptionsAnswerTheBillingDetailsOnceTheRequiredFieldsAreFilled() {
        dart.invoke(CHANNEL, "initialise", mapOf("publishableKey" to "pk_test_3"))
        val answer = dart.send(CHANNEL, "presentPaymentOptions", mapOf("shippingAddress" to mapOf("name" to "Ann", "address" to "1 Main St")))
        val sheet = dart.started(PaymentOptionsActivity::class.java)
        assertEquals("PaymentOptions", sheet.component.linkCoordinatorProvider.get().b)
        assertTrue(sheet.screen!!.texts().containsAll(listOf("Billing details", "Billing address is same as shipping", "Sign up", "Continue")))
        sheet.screen!!.click("Continue")
        // Continue with the required fields empty keeps the sheet open and marks them, with a
        // banner and a per-field error on Full name.
        assertFalse(sheet.isFinishing)
        assertTrue(sheet.screen!!.texts().contains("Fill in the required fields."))
        assertEquals("This field is required.", sheet.screen!!.all().first { it.props["label"] == "Full name" }.props["error"])
        // Only the name matches the shipping address: the box stays clear until it is ticked, which enters the address.
        sheet.screen!!.type("Full name", "Ann")
        assertEquals(false, sheet.screen!!.find("Checkbox").single().props["checked"])
        sheet.screen!!.type("Address", "9 Other Rd")
        // Clicking the label ticks the box, and the answer below shows that it replaced the typed
        // "9 Other Rd" with the shipping address.
        sheet.screen!!.click("Billing address is same as shipping")
        assertEquals(true, sheet.screen!!.find("Checkbox").single().props["checked"])
        sheet.screen!!.click("Sign up")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        sheet.screen!!.click("Continue")
        dart.finished(sheet)
        // The address comes from the shipping address because the box is ticked, and linkSignUp is
        // true from the Sign up click.
        assertEquals(mapOf("name" to "Ann", "address" to "1 Main St", "sameAsShipping" to true, "linkSignUp" to true), answer())
    }

    @Test
    fun theAddressSheetSuggestsAddressesAndAnswersThePickedOneOrCanceled() {
        // With "places-key", typing a query shows an invalid-key message instead of suggestions.
        var answer = dart.send(CHANNEL, "collectAddress", mapOf("googlePlacesApiKey" to "places-key"))
        val closed = dart.started(AddressElementActivity::class.java)
        closed.screen!!.type(null, "Main")
        assertTrue(closed.screen!!.texts().containsAll(listOf("Search for an address", "The provided API key is invalid.")))
        // The close button is found by its content description; closing answers Canceled.
        closed.screen!!.find("IconButton").single { it.props["description"] == "Close" }.click()
        dart.finished(closed)
        assertEquals("Canceled", (answer() as List<*>)[1])

        // A key of this shape, "AIza" followed by 35 characters, gets suggestions where
        // "places-key" did not.
        answer = dart.send(CHANNEL, "collectAddress", mapOf("googlePlacesApiKey" to "AIza" + "k".repeat(35)))
        val sheet = dart.started(AddressElementActivity::class.java)
        sheet.screen!!.type(null, "Main")
        assertTrue(sheet.screen!!.texts().containsAll(listOf("1 Main St", "Springfield, IL, USA", "12 Main Ave")))
        // In this suggestion only the typed query "Main" is styled bold.
        assertEquals(listOf("Main"), (sheet.screen!!.withText("12 Main Ave")!!.props["annotated"] as F1.AnnotatedString).textsStyled("bold"))
        sheet.screen!!.type(null, "london baker")
        // A new query replaces the list: "london baker" matches "221B Baker St" despite the lower
        // case, and the earlier Main suggestions are gone.
        assertTrue(sheet.screen!!.texts().contains("221B Baker St") && !sheet.screen!!.texts().contains("12 Main Ave"))
        sheet.screen!!.click("221B Baker St")
        // idle runs the pending work after the pick, before the name is typed.
        dart.idle()
        sheet.screen!!.type("Full name", "Bob")
        sheet.screen!!.click("Save")
        dart.finished(sheet)
        // The answer holds the pick's full address with city and country, though the list showed
        // only its first line.
        assertEquals(mapOf("name" to "Bob", "address" to "221B Baker St, London, UK"), answer())
    }

    /** The bank's authorisation page, opened in the browser, returns to its return URL with [status]: a link that Android hands the single-top sheet. */
    private fun ActivityController<FinancialConnectionsSheetActivity>.returns(status: String): Uri {
        // The sheet starts the bank's page for result, and that page's URL carries the return_url
        // the sheet expects back.
        val browser = shadowOf(get()).nextStartedActivityForResult.intent
        // status is appended raw, so "failure&error_reason=account_locked" yields two query
        // parameters, status=failure and error_reason=account_locked.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(browser.data!!.getQueryParameter("return_url") + "?status=" + status)).addCategory(Intent.CATEGORY_BROWSABLE)
        val taker = get().packageManager.resolveActivity(link, 0)!!.activityInfo
        // The link must resolve to this sheet, exported and single-top, so a browser may open it
        // and Android delivers it to the running instance.
        assertEquals(listOf(FinancialConnectionsSheetActivity::class.java.name, ActivityInfo.LAUNCH_SINGLE_TOP, true), listOf(taker.name, taker.launchMode, taker.exported))
        // newIntent hands the link to the running Activity rather than starting another.
        newIntent(link)
        // The page URL is returned so callers can read what the sheet sent, such as the chosen
        // institution.
        return browser.data!!
    }

    @Test
    fun theBankAccountSheetTakesConsentThenFindsAndSelectsAnInstitution() {
        val banks = listOf(mapOf("id" to "ins_1", "name" to "First Bank"), mapOf("id" to "ins_2", "name" to "Second Savings"))
        val args = mapOf("clientSecret" to "fcsess_1_secret_a", "termsUrl" to "https://example.com/terms", "institutions" to banks)
        // Builds the sheet from the intent the Dart Activity started, through a controller so
        // returns can call newIntent on it, then accepts the terms.
        fun agreed(): ActivityController<FinancialConnectionsSheetActivity> {
            val bank = Robolectric.buildActivity(FinancialConnectionsSheetActivity::class.java, shadowOf(dart.activity).nextStartedActivityForResult.intent).setup()
            val sheet = bank.get()
            sheet.screen!!.typed()
            // Agree does nothing until the terms box is ticked.
            assertFalse(sheet.screen!!.click("Agree"))
            sheet.screen!!.click("I agree to the terms")
            sheet.screen!!.click("Agree")
            return bank
        }
        var answer = dart.send(CHANNEL, "collectBankAccount", args)
        val bank = agreed()
        val sheet = bank.get()
        // Before a search the list shows a Popular banks heading and a count, here "2 banks".
        assertTrue(sheet.screen!!.texts().containsAll(listOf("Search for your bank", "Popular banks", "2 banks", "First Bank", "Second Savings")))
        // A text is drawn in the typeface its style's weight resolves to: the title bold, the terms link regular.
        assertEquals(Typeface.DEFAULT_BOLD, sheet.screen!!.withText("Search for your bank")!!.props["typeface"])
        // Matching ignores case and the trailing space: "sav " keeps only Second Savings, the
        // heading disappears and the count reads "1 bank" in the singular.
        sheet.screen!!.type(null, "sav ")
        assertEquals(listOf("Search for your bank", "1 bank", "Second Savings"), sheet.screen!!.texts())
        sheet.screen!!.type(null, "credit")
        // With no match, a message quoting the query is shown.
        assertTrue(sheet.screen!!.texts().contains("No bank matches \"credit\"."))
        // Clearing the query restores the full list, so Second Savings can be clicked.
        sheet.screen!!.type(null, "")
        sheet.screen!!.click("Second Savings")
        // The chosen institution's id travels to the bank's page as the institution query
        // parameter.
        assertEquals("ins_2", bank.returns("success").getQueryParameter("institution"))
        dart.finished(sheet)
        // session drops the secret part of the client secret: "fcsess_1_secret_a" answers
        // "fcsess_1".
        assertEquals(mapOf("session" to "fcsess_1", "institution" to mapOf("id" to "ins_2", "name" to "Second Savings")), answer())
        // A failed authorisation answers the bank's reason, or with none the failed status's message.
        val back = "stripe-auth://link-accounts/${sheet.packageName}/authentication_return?status=failure"
        // When error_reason is present it becomes the answer's reason; otherwise the reason quotes
        // the whole return URL that arrived, status included.
        for ((status, reason) in listOf("failure&error_reason=account_locked" to "account_locked", "failure" to "Received return_url with failed status: $back")) {
            answer = dart.send(CHANNEL, "collectBankAccount", args)
            agreed().also { it.get().screen!!.click("First Bank"); it.returns(status); dart.finished(it.get()) }
            assertEquals(listOf("error", "Failed", reason, null), answer())
        }

        // For a token the answer carries the session's token too; the terms open in a browser.
        answer = dart.send(CHANNEL, "collectBankAccountToken", args)
        // This sheet is taken with started and shows the consent step, with no agreement given
        // yet.
        val token = dart.started(FinancialConnectionsSheetActivity::class.java)
        assertTrue(token.screen!!.texts().containsAll(listOf("Connect your bank account", "Terms")))
        assertEquals(Typeface.DEFAULT, token.screen!!.withText("Terms")!!.props["typeface"])
        token.screen!!.click("Terms")
        // Clicking Terms starts another Activity viewing the terms URL.
        assertEquals("https://example.com/terms", shadowOf(token).nextStartedActivity.dataString)
        // The click leaves no view effect pending in the consent state.
        assertNull(token.consent.state.value.viewEffect)
        token.finish()
        dart.finished(token)
        // Finishing before agreeing answers Canceled.
        assertEquals("Canceled", (answer() as List<*>)[1])
        answer = dart.send(CHANNEL, "collectBankAccountToken", args)
        agreed().also { it.get().screen!!.click("First Bank"); it.returns("success"); dart.finished(it.get()) }
        // A token answer adds the token, here "btok_ins_1" for First Bank, whose id is ins_1.
        assertEquals("btok_ins_1", (answer() as Map<*, *>)["token"])
    }

    @Test
    fun theCustomerSheetPreselectsTheSavedMethodAndAnswersTheChoice() {
        val methods = listOf(mapOf("id" to "pm_1", "label" to "Visa 4242"), mapOf("id" to "pm_2", "label" to "Bank 6789"))
        var answer = dart.send(CHANNEL, "presentCustomerSheet", mapOf("paymentMethods" to methods, "selectedPaymentMethodId" to "pm_2"))
        // idle runs pending work so the sheet has started before it is looked up.
        dart.idle()
        val sheet = dart.started(CustomerSheetActivity::class.java)
        // For each method, the last Row holding its label carries the selected flag; only pm_2,
        // the id given as selectedPaymentMethodId, starts selected.
        assertEquals(listOf(false, true), methods.map { m -> sheet.screen!!.find("Row").last { m["label"] in it.texts() }.props["selected"] })
        sheet.screen!!.click("Visa 4242")
        sheet.screen!!.click("Continue")
        dart.finished(sheet)
        // The answer is the picked method's map as Dart sent it.
        assertEquals(mapOf("id" to "pm_1", "label" to "Visa 4242"), answer())

        answer = dart.send(CHANNEL, "presentCustomerSheet", mapOf("paymentMethods" to methods))
        dart.idle()
        val closed = dart.started(CustomerSheetActivity::class.java)
        closed.onBackPressedDispatcher.onBackPressed()
        dart.finished(closed)
        // Without a saved id the sheet still opens, and going back answers Canceled.
        assertEquals("Canceled", (answer() as List<*>)[1])
        // A method the channel does not know answers "notImplemented".
        assertEquals("notImplemented", dart.invoke(CHANNEL, "presentNoSuchSheet", mapOf<String, Any>()))
    }

    @Test
    fun everyTextOnThePaymentSheetsIsDrawnInATypeface() {
        dart.invoke(CHANNEL, "initialise", mapOf("publishableKey" to "pk_test_4"))
        // The payment options sheet is left open while the address sheet starts, so both screens
        // are checked together.
        dart.send(CHANNEL, "presentPaymentOptions", mapOf("shippingAddress" to mapOf("name" to "Ann")))
        val options = dart.started(PaymentOptionsActivity::class.java).screen!!
        dart.send(CHANNEL, "collectAddress", mapOf("googlePlacesApiKey" to "places-key"))
        val address = dart.started(AddressElementActivity::class.java).screen!!
        for ((screen, texts) in listOf(options to listOf("Billing details", "Billing address is same as shipping", "Sign up", "Continue"), address to listOf("Search for an address", "Save"))) {
            assertTrue(screen.texts().containsAll(texts))
            screen.typed()
        }
    }

    @Test
    fun aPaymentSheetSyncsTheStoredLocalesToThePlatform() {
        // The flag is reset so the wait below only sees a sync made during this test.
        compat.LocaleDelegate.isAutoStorageSynced = false
        // Stores "fr-FR" as the locale list the sheet is expected to sync.
        storage.LocaleStorage.persistLocales(dart.activity, "fr-FR")
        dart.send(CHANNEL, "collectAddress", mapOf<String, Any>())
        dart.started(AddressElementActivity::class.java)
        // Polls up to 100 times at 10 ms, about one second in all, for the sync flag; the
        // assertion runs even if the flag never turns true.
        repeat(100) { if (!compat.LocaleDelegate.isAutoStorageSynced) Thread.sleep(10) }
        // The platform's LocaleManager must now report the stored locales as the application
        // locales.
        assertEquals(android.os.LocaleList.forLanguageTags("fr-FR"), dart.activity.getSystemService(android.app.LocaleManager::class.java)!!.applicationLocales)
    }

    @Test
    fun theCardFieldIsCompleteOnlyForAValidNumberExpiryAndCvcInAnyOrder() {
        // changes collects each call the native side makes to Dart on CHANNEL.
        val changes = dart.answer(CHANNEL)
        val factories = (dart.engine.platformViewRegistry as KeyDerivation).state as Map<*, *>
        // View id 7 passed here is the viewId every card change reports.
        val field = (factories[CARD_FIELD] as PlatformViewFactory).create(dart.activity, 7, null).getView() as CardFieldView
        dart.activity.addContentView(field, ViewGroup.LayoutParams(300, 200))
        // A number failing its check digit, the CVC and expiry, the number mended; then the expiry made past and mended, and the number shortened.
        val future = "12/${Year.now().value % 100 + 1}"
        field.widget.run { listOf(b to "4242424242424241", e to "123", c to future, b to "4242424242424242", c to "01/20", c to future, b to "424242424242424") }
            .forEach { (input, text) -> input.setText(text) }
        // idle delivers the posted change events before they are compared.
        dart.idle()
        // There is one event per edit. Complete is true only after the fourth edit, which leaves a
        // valid number with CVC and future expiry already set, and after the sixth, which mends
        // the past expiry. Shortening the number in the last edit ends completeness.
        assertEquals(listOf(false, false, false, true, false, true, false).map { listOf("onCardChange", mapOf("viewId" to 7, "complete" to it)) }, changes)
        assertTrue(field.widget.d.hasFocus())
    }

    @Test
    fun paymentOptionsAnswerTheChosenOptionAndHandACustomOneToDart() {
        dart.invoke(CHANNEL, "initialise", mapOf("publishableKey" to "pk_test_4"))
        // Two options share the label "Visa 1881" but differ in id; the third is marked custom.
        val options = listOf(mapOf("id" to "pm_visa_1", "label" to "Visa 1881"), mapOf("id" to "pm_visa_3", "label" to "Visa 1881"), mapOf("id" to "cpmt_invoice", "label" to "Invoice", "custom" to true))
        // Opens the options sheet, selects row n, fills the required fields and continues. It
        // returns the answer function unread, so the custom case can await it.
        fun choose(n: Int): () -> Any? {
            val answer = dart.send(CHANNEL, "presentPaymentOptions", mapOf("paymentMethods" to options))
            val sheet = dart.started(PaymentOptionsActivity::class.java)
            // Only rows carrying a selected prop are payment options; other rows are layout.
            fun rows() = sheet.screen!!.find("Row").filter { "selected" in it.props }
            rows()[n].click()
            // Selecting one row deselects the rest, so only index n is true.
            assertEquals(options.indices.map { it == n }, rows().map { it.props["selected"] })
            sheet.screen!!.type("Full name", "Ann")
            sheet.screen!!.type("Address", "1 Main St")
            sheet.screen!!.click("Continue")
            dart.finished(sheet)
            return answer
        }
        // Two options with one label each answer their own id.
        for (n in 0..1) assertEquals(listOf(options[n]["id"], "Visa 1881", "Ann"), (choose(n)() as Map<*, *>).run { listOf(get("id"), get("label"), get("name")) })

        // The custom one's screen hands the choice to Dart, and closes once Dart answered.
        val calls = dart.answer(CHANNEL) { listOf(0, "paid") }
        val answer = choose(2)
        val screen = dart.started(CustomPaymentMethodActivity::class.java)
        // await waits for the answer, which adds the "paid" that Dart returned to the custom
        // option's id, label and name.
        assertEquals(listOf("paid", "cpmt_invoice", "Invoice", "Ann"), (dart.await(answer) as Map<*, *>).run { listOf(get("result"), get("id"), get("label"), get("name")) })
        // Exactly one call, confirmCustomPaymentMethod, carries the custom option's id.
        assertEquals(listOf("confirmCustomPaymentMethod", "cpmt_invoice"), (calls.single() as List<*>).let { listOf(it[0], (it[1] as Map<*, *>)["id"]) })
        assertTrue(screen.isFinishing)
    }
}
