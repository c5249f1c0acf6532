package stripe.challenge

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

// The WebView that shows the challenge page, which runs script and talks back through its bridge.
@SuppressLint("SetJavaScriptEnabled")
class ChallengeWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
