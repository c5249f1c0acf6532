package shoppay

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.LocalContext
import com.stripe.android.shoppay.ShopPayActivityContract
import events.PluginEvent
import payments.PaymentContext
import plugin.Configuration
import runtime.Node
import theme.ThemeColors
import theme.ThemeTypography

/**
 * The ShopPay activity: it builds its plug-in through ShopPayInitializer, shows the ShopPay sheet
 * for its launch arguments, and finishes with the completed result when the user pays (back
 * cancels).
 */
class ShopPayActivity : ShopPayBaseActivity<ShopPayActivityContract.Result>(), ShopPayPlugin.Host {
    val composer = L0.j_2()
    var plugin: ShopPayPlugin? = null
        private set

    /** What the screen shows. */
    var screen: Node? = null
        private set

    override fun createConfig(): Configuration = Configuration { event ->
        if (event is PluginEvent.Created) plugin = event.plugin as ShopPayPlugin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShopPayInitializer(createConfig(), PaymentContext(this)).invoke()
        val shown = plugin ?: return
        shown.args = intent.getSerializableExtra(ShopPayActivityContract.EXTRA_ARGS) as ShopPayActivityContract.Args
        shown.address = shown.args.shippingAddress
        // The sheet can pay only once the app was given a publishable key.
        shown.failure = runCatching { Be.j_2(this, 9).invoke() }.exceptionOrNull()?.message
        shown.host = this
        composer.hostLocals[LocalContext] = this
        composer.hostLocals[ShopPayLocals.defaultColors] = ThemeColors.Default
        composer.hostLocals[ShopPayLocals.defaultShapes] = PrimaryButtonShape(CornerDimens.CornerRadius, Float.NaN, Float.NaN)
        composer.hostLocals[ShopPayLocals.defaultTypography] = ThemeTypography.Default
        val padding = f_2.h(d_2, ShopPayDimens.LargeSpacing, ShopPayDimens.SmallSpacing, 0)
        screen = composer.compose { ScreenComponents.Screen(shown, padding, it, 0) }
    }

    override fun back() = onBackPressedDispatcher.onBackPressed()

    override fun confirm() {
        setResult(RESULT_OK, Intent().putExtra(ShopPayActivityContract.EXTRA_RESULT, ShopPayActivityContract.Result.Completed))
        finish()
    }

    override fun refresh() {
        screen = composer.recompose()
    }
}
