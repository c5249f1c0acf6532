package stripe.challenge

import Ca.j_2
import Ca.m_2
import com.stripe.android.challenge.confirmation.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

// View model of the intent-confirmation challenge: prepares the page's start parameters and turns
// the page's messages into the activity result.
class ConfirmationViewModel(
    @JvmField val args: ChallengeArgs,
    @JvmField val contexts: Contexts = Contexts(),
) : j_2() {

    class Contexts(@JvmField val background: CoroutineContext = Dispatchers.IO)

    private val resultFlow = MutableSharedFlow<d_2>(replay = 1)
    val results: SharedFlow<d_2> = resultFlow

    // Start parameters the page reads through the bridge, null until initialised.
    val initParams = MutableStateFlow<String?>(null)

    suspend fun confirmationInit() {
        initParams.value = JSONObject()
            .put("publishableKey", args.publishableKey)
            .put("clientSecret", args.intent.clientSecret)
            .toString()
    }

    // "success" completes with the intent's client secret, "cancel" cancels, anything else fails.
    override suspend fun a(result: m_2) {
        resultFlow.emit(
            when (result.type) {
                "success" -> d_2(0, args.intent.clientSecret, null)
                "cancel" -> d_2(1, null, null)
                else -> d_2(2, null, result.payload ?: result.type)
            }
        )
    }
}
