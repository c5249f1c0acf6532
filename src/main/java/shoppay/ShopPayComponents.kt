package shoppay

import address.AddressResult
import android.content.Context
import androidx.compose.ui.d_2
import app.R
import app.util2.AppUtils
import runtime.Composer
import runtime.Node
import strings.StringResources.stringResource

/**
 * The ShopPay screen's parts. Each records what it shows and leaves its restart lambda on its
 * scope, so the composer can replay it with the same arguments.
 */
object ShopPayComponents {
    @JvmStatic
    fun Address(title: String?, line1: String?, country: String?, line2: String?, composer: Composer, changed: Int) =
        composer.restartable(-1911461447, AddressLambda(changed, title, line1, country, line2)) {
            composer.layout("Column") {
                composer.text(title)
                composer.text(line1)
                if (line2 != null) composer.text(line2)
                composer.text(country)
            }
        }

    /** The primary button's label: a spinner while loading, else the action for the mode. */
    @JvmStatic
    fun ButtonContent(mode: ScreenMode, composer: Composer, changed: Int) =
        composer.restartable(1454040530, ButtonContentLambda(mode, changed, 1)) {
            when (mode) {
                ScreenMode.LOADING -> composer.emit(Node("ProgressIndicator"))
                ScreenMode.GUEST -> composer.text(stringResource(composer, R.string.sheet_continue))
                ScreenMode.AUTHENTICATED -> composer.text(stringResource(composer, R.string.shoppay_pay_now))
            }
        }

    /** The screen body for a mode; with an app wall it asks to continue in the app. */
    @JvmStatic
    fun ModeContent(mode: ScreenMode, hasAppWall: Boolean, context: Context, composer: Composer, changed: Int) =
        composer.restartable(-283497120, ContextLambda(mode, hasAppWall, context, changed)) {
            composer.layout("Column") {
                ModeIcon(mode, composer, 0)
                Progress(mode, composer, 0)
                if (hasAppWall) {
                    composer.text(context.getString(R.string.shoppay_continue_in, context.applicationInfo.loadLabel(context.packageManager)))
                }
                ButtonContent(mode, composer, 0)
            }
        }

    /** The shipping address as a removable row, dimmed unless [enabled]. */
    @JvmStatic
    fun ShippingAddress(address: AddressResult, color: Long, enabled: Boolean, onRemove: () -> Any?, composer: Composer) =
        composer.restartable(-1187361457, ShippingLambda(address, color, false, enabled, onRemove, 0)) {
            AppUtils.RemovableListItem(address, color, false, enabled) { onRemove.invoke() }
        }

    @JvmStatic
    fun SummaryCard(title: String?, name: String?, amount: String?, buttonText: String?, modifier: d_2, composer: Composer, changed: Int) =
        composer.restartable(-1324542710, DualLambda(title, name, amount, buttonText, modifier, changed)) {
            composer.layout("Card", modifier) {
                composer.text(title)
                composer.text(name)
                composer.text(amount)
                composer.text(buttonText)
            }
        }

    /**
     * The error message; details show when [showFullErrors]. The toggle that asks onAction to show
     * or hide them is left out while the keyboard is open.
     */
    @JvmStatic
    fun ErrorContent(keyboardOpen: Boolean, showFullErrors: Boolean, onAction: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.restartable(2013316231, ErrorLambda(keyboardOpen, showFullErrors, onAction, changed)) {
            composer.layout("Column") {
                composer.text(stringResource(composer, R.string.shoppay_error))
                if (showFullErrors) composer.text(stringResource(composer, R.string.shoppay_error_details))
                if (!keyboardOpen) {
                    composer.button(true, { onAction.invoke(!showFullErrors) }) {
                        composer.text(stringResource(composer, if (showFullErrors) R.string.shoppay_hide_details else R.string.shoppay_show_details))
                    }
                }
            }
        }

    /** The logo, signed in or not; none while loading. */
    @JvmStatic
    fun ModeIcon(mode: ScreenMode, composer: Composer, changed: Int) =
        composer.restartable(-1080553009, IconLambda(mode, changed, 0)) {
            if (mode != ScreenMode.LOADING) {
                LogoLambda(mode == ScreenMode.AUTHENTICATED).invoke(composer, 0)
            }
        }

    @JvmStatic
    fun TextField(changed: Int, defaults: Int, composer: Composer, modifier: d_2, label: String?, hint: String?) =
        composer.restartable(-1560106393, TextFieldLambda(changed, defaults, modifier, label, hint)) {
            val node = Node("TextField")
            node.modifier = modifier
            node.props["label"] = label
            node.props["hint"] = hint
            composer.emit(node)
        }

    @JvmStatic
    fun Progress(mode: ScreenMode, composer: Composer, changed: Int) =
        composer.restartable(710117624, ProgressLambda(mode, changed, 0)) {
            if (mode == ScreenMode.LOADING) composer.emit(Node("ProgressIndicator"))
        }
}
