/*
 * Builds the ShopPay sheet from its plug-in's state. Screen emits a header row, the summary card,
 * the mode's content, the error state when there is a failure, and the form above the pay button.
 * Form fills that form with contact fields, a discount field, payment and delivery choices, and
 * the shipping address. Controls change plug-in fields and then call host.refresh(), since the
 * sheet only reflects new state once the host composes it again.
 */
package shoppay

import alignment.Alignments
import androidx.compose.ui.d_2
import app.R
import forms.FormConfig
import images.ImageSource
import lambdas.ComposableContent
import lambdas.ComposableContents
import menus.Dropdowns
import menus.MenuButtons
import runtime.Composer
import sheet.SheetConfig
import state.StateHolder
import strings.StringResources.stringResource
import theme.ThemeColors

/**
 * The ShopPay sheet: its header, the order summary, the content for its plug-in's current mode,
 * the error state, and the form (contact fields, payment and delivery, shipping address) above
 * the pay button.
 */
object ScreenComponents {
    @JvmStatic
    fun Screen(plugin: ShopPayPlugin, modifier: d_2, composer: Composer, changed: Int) =
        composer.restartable(-1014006862, ScreenLambda(plugin, modifier, changed)) {
            val host = plugin.host
            composer.layout("Column", modifier) {
                composer.layout("Row") {
                    // The back button is disabled only while the mode is LOADING. A press goes to
                    // the host's back.
                    HeaderComponents.Header(plugin.mode == ScreenMode.LOADING, host::back, composer, 0)
                    // Flips the menu's expanded flag and then refreshes. Without the refresh the
                    // flipped state would not be drawn.
                    MenuButtons.ActionButton({ plugin.menu.expanded = !plugin.menu.expanded; host.refresh() }, composer, 0)
                }
                ShopPayComponents.SummaryCard(stringResource(composer, R.string.shoppay_summary), plugin.args.merchantName, plugin.args.amount, null, d_2, composer, 0)
                ShopPayComponents.ModeContent(plugin.mode, plugin.hasAppWall, plugin.context.context, composer, 0)
                if (plugin.failure != null) {
                    // ErrorContent passes the negation of showFullErrors, so the Boolean cast
                    // always receives a Boolean. keyboardOpen is false here, so the details toggle
                    // is always shown.
                    ShopPayComponents.ErrorContent(false, plugin.showFullErrors, { plugin.showFullErrors = it as Boolean; host.refresh() }, composer, 0)
                }
                // The form body is remembered under its own key. Its lambda renders Form with the
                // composer it is handed.
                val form = ComposableContents.remember(-731380942, { c, _ -> Form(plugin, c as Composer) }, composer)
                // isValid is failure == null, so the pay button takes clicks only when the plug-in
                // reported no failure. A click sets submit.expanded before it calls host.confirm.
                ShopPayFormComponents.ShopPayForm(false, plugin.failure == null, true, host::confirm, plugin.submit, d_2, form, composer, 0)
            }
        }

    private fun Form(plugin: ShopPayPlugin, composer: Composer) {
        val host = plugin.host
        val contact = FormConfig(listOf(stringResource(composer, R.string.sheet_email), stringResource(composer, R.string.sheet_phone)))
        FormComponents.Form(0, stringResource(composer, R.string.shoppay_contact), contact, true, d_2, Alignments.Presets.standard, composer, 0)
        ShopPayComponents.TextField(0, 0, composer, d_2, stringResource(composer, R.string.shoppay_discount), null)
        // Lists a single pay-with item whose click does nothing.
        PaymentSheetComponents.PaymentSheet(stringResource(composer, R.string.shoppay_pay_with), SheetConfig(plugin.args.merchantName), true, {}, listOf(ShopPayObject.INSTANCE), d_2, composer, 0, 0)
        val delivery = stringResource(composer, R.string.shoppay_standard_delivery)
        // The standard delivery string is both the only option and in the selected set, so its row
        // is always marked. The field shows the address's first line, or null when there is no
        // address.
        PaymentSheetComponents.PaymentSheetContent(
            stringResource(composer, R.string.shoppay_delivery), true, {}, StateHolder(plugin.address?.line1), setOf(delivery), listOf(delivery),
            app.fields.FieldIdentifier.Address, d_2, composer, 0,
        )
        Dropdowns.Dropdown(plugin.menu, label(R.string.shoppay_delivery), d_2, label(R.string.shoppay_standard_delivery), ComposableContent(0) { c, _ ->
            widgets.ModifierContent.Content(d_2, c as Composer, 0)
        }, composer, 0)
        SectionPreviewLambda(R.string.shoppay_shipping, ImageSource(R.drawable.shoppay_logo), Alignments.Presets.standard, d_2).invoke(composer, 0)
        // The address block exists only while an address is on file. Remove clears it and
        // refreshes, and the next composition drops the block.
        plugin.address?.let { address ->
            val colors = composer.consume(ShopPayLocals.defaultColors) as ThemeColors
            val remove = { plugin.address = null; host.refresh() }
            ShopPayComponents.Address(address.name, address.line1, address.country, address.line2, composer, 0)
            ShopPayComponents.ShippingAddress(address, colors.backgroundColor, true, remove, composer)
            ButtonLambda(colors.iconColor, composer.consume(ShopPayLocals.defaultShapes) as PrimaryButtonShape, address, remove, false, true).invoke(composer, 0)
        }
        // The save-info switch always starts unchecked, and its label is the content built by
        // label.
        InputComponents.Toggle(false, ComposableContent(0, PreviewLambda(label(R.string.shoppay_save_info))), composer, 0)
    }

    /**
     * Content keyed by the resource id that emits that string as text.
     */
    private fun label(id: Int) = ComposableContent(id) { c, _ -> (c as Composer).text(stringResource(c, id)) }
}
