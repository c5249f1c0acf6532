/*
 * Packs several one-argument callbacks into one class. The constructor stores a type code plus a
 * target and an argument, and invoke casts them, together with the runtime input, to whatever that
 * code's branch expects. Some branches act on an object they were given, such as a view model, a
 * token session or a boolean state, and return Unit. Others build and return a new value, such as
 * a copied sheet state or a browser auth starter. A mismatch between the type code and the stored
 * objects shows up only as a ClassCastException when invoke runs.
 */
package eldelia

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.stripe.android.auth.PaymentBrowserAuthContract
import com.stripe.android.financialconnections.model.F_2
import com.stripe.android.financialconnections.model.p_2
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import config.LegacyStarterConfig
import dropdown.DropdownItem
import hosts.StarterHost
import inject.InstanceProvider
import lambdas.KeyedComposableLambda
import launchers.PaymentLauncherRegistry
import lazylists.ItemListScope
import params.MethodCreationParams
import presentation.AuthFlowState
import presentation.SheetViewState
import screen.PaneListContent
import starters.BrowserAuthStarter
import tasks.DelayedTask
import time.DurationMillis
import tokenconfig.TokenConfig
import tokenflow.TokenRequest
import tokenflow.TokenSession

/**
 * One-argument callbacks; [type] selects which body runs.
 */
class ConsentCallbacks(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any {

    /** Builds the callback that marks the auth flow as failed for [url]. **/
    constructor(url: String, reason: String) : this(4, reason, url)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        return when (type) {
            0 -> {
                val update = ConsentStateUpdates(argument as String, 0)
                (target as EldeLiaContentViewModel).setState(update)
                Unit
            }

            1 -> {
                val token = input as String
                val config = argument as TokenConfig
                val session = target as TokenSession
                // Schedules the timeout before the request starts.
                session.handler.postDelayed(DelayedTask(session, 1), DurationMillis.toMillis(config.timeout))
                // The timeout task is posted on the same handler that the new request receives,
                // and start runs only after the request is assigned.
                session.request = TokenRequest(token, session.handler)
                session.start()
                Unit
            }

            2 -> {
                val executor = target as com.stripe.android.networking.a_2
                val factory = executor.l
                val params = argument as MethodCreationParams
                val code = params.code
                val tokens = params.productUsageTokens()
                // Builds a method-creation analytics request from the params' code and product
                // usage tokens, then passes it to the executor's i field.
                val request = PaymentAnalyticsRequestFactory.c(
                    factory, PaymentAnalyticsEvent.PaymentMethodCreate, tokens, code,
                    null, null, null, 56
                )
                executor.i.a(request)
                Unit
            }

            3 -> {
                // The shared boolean state is set to false before the chosen item is forwarded to
                // the stored callback.
                val item = input as DropdownItem
                (argument as MutableState<Boolean>).value = false
                (target as (DropdownItem) -> Unit).invoke(item)
                Unit
            }

            4 -> {
                val state = input as SheetViewState
                val url = argument as String
                // With the secondary constructor, ConsentCallbacks(u, r) stores r as target and u
                // as argument. The Failed state therefore carries the url, a message embedding
                // that url, and the reason.
                SheetViewState.copy(
                    state,
                    AuthFlowState.Failed(url, "Received return_url with failed status: $url", target as String),
                    null,
                    8189
                )
            }

            5 -> {
                val scope = input as ItemListScope
                val pane = target as F_2
                val header = PaneListContent.Header(pane)
                // One header item goes out before the rows, and items adds one row per entry in
                // pane.a.a, so an empty list yields only the header.
                ItemListScope.item(scope, null, KeyedComposableLambda(-1236118734, header, true), 3)
                val entries: List<p_2> = pane.a.a
                val size = entries.size
                val contentType = PaneListContent.ContentType(PaneListContent.ContentTypeSelector, entries)
                val row = PaneListContent.Row(entries, argument as (p_2) -> Unit)
                scope.items(size, null, contentType, KeyedComposableLambda(-632812321, row, true))
                Unit
            }

            else -> {
                val host = input as StarterHost
                val launcher: ActivityResultLauncher<PaymentBrowserAuthContract.a_2>? =
                    ((target as InstanceProvider<*>).get() as PaymentLauncherRegistry).paymentBrowserAuthLauncher
                // The registered launcher is used when present; otherwise the starter is built
                // from the host and the legacy config.
                if (launcher != null) {
                    BrowserAuthStarter.Modern(launcher)
                } else {
                    BrowserAuthStarter.Legacy(host, argument as LegacyStarterConfig)
                }
            }
        }
    }
}
