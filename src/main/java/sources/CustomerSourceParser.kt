package sources

import app.tasks.CoroutineLauncher
import customer.CustomerSource
import customer.TokenizationMethod
import org.json.JSONObject

/** Parses one entry of a customer's "sources" list: a source or a card. */
object CustomerSourceParser {
    /** Null for an entry whose "object" is neither "source" nor "card". */
    @JvmStatic
    fun parse(json: JSONObject): CustomerSource? {
        val kind = CoroutineLauncher.optString("object", json)
        if (kind != "source" && kind != "card") return null
        val card = if (kind == "card") json else json.optJSONObject("card")
        val method = when (card?.let { CoroutineLauncher.optString("tokenization_method", it) }) {
            "apple_pay" -> TokenizationMethod.ApplePay
            "android_pay", "google_pay" -> TokenizationMethod.GooglePay
            else -> null
        }
        return CustomerSource(CoroutineLauncher.optString("id", json), CoroutineLauncher.optString("type", json) ?: kind, method)
    }
}
