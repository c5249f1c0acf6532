/*
 * createIntent packs the ChallengeArgs under EXTRA_ARGS, and the lazy view model b reads them back
 * on its first use in onCreate. onCreate then builds the page bridge and the web view and makes
 * that view the content. Only after that does it listen for activity results and start the view
 * model's initialisation.
 */
package com.stripe.android.challenge.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.channel.handlers.PigeonMessageHandler
import kotlinx.coroutines.launch
import stripe.challenge.ChallengeArgs
import stripe.challenge.ChallengeWebView
import stripe.challenge.ConfirmationViewModel
import stripe.challenge.WebViewFactory
import stripe.challenge.initViewModel
import stripe.challenge.listenForActivityResult

// Shows the challenge page for the intent in its args and finishes with the page's result.
class IntentConfirmationChallengeActivity : ComponentActivity() {

    /**
     * Lazy because the activity has no intent yet while its fields are initialised; the first read
     * needs EXTRA_ARGS to be set, or the !! throws.
     */
    @JvmField
    val b: Lazy<ConfirmationViewModel> = lazy {
        @Suppress("DEPRECATION")
        ConfirmationViewModel(intent.getParcelableExtra<ChallengeArgs>(EXTRA_ARGS)!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = b.value
        // The lambda reads initParams each time it is called, so it sees the value the view model
        // holds at that moment, not the value at creation.
        val bridge = b_2(PigeonMessageHandler(this, 0)::collectChallenge) { viewModel.initParams.value }
        val factory = WebViewFactory({ context: Context -> ChallengeWebView(context) }, { WebViewClient() }, bridge, 0)
        setContentView(factory.invoke(this) as View)
        listenForActivityResult()
        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch { viewModel.initViewModel() }
    }

    companion object {
        const val EXTRA_ARGS = "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_args"
        const val EXTRA_RESULT = "com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivityContract.extra_result"

        @JvmStatic
        fun createIntent(context: Context, args: ChallengeArgs): Intent =
            Intent(context, IntentConfirmationChallengeActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
