/*
 * Emits two columns of clickable rows. Each row is a button whose click closure captures its own
 * entry and hands it to onAction. When enabled is false, button sets no onClick at all.
 * PaymentSheet lists items under the merchant name and label. PaymentSheetContent adds a text
 * field and marks the options found in the items set.
 */
package shoppay

import androidx.compose.ui.d_2
import app.fields.FieldIdentifier
import runtime.Composer
import runtime.Node
import sheet.SheetConfig
import state.StateHolder

/**
 * The payment sheet: a labelled list of items, and the content listing options with the chosen
 * ones marked. A click on an enabled row hands its item to onAction.
 */
object PaymentSheetComponents {
    @JvmStatic
    fun PaymentSheet(
        label: String?,
        config: SheetConfig,
        enabled: Boolean,
        onAction: (Any?) -> Any?,
        items: List<*>,
        modifier: d_2,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.restartable(-1497146128, PaymentSheetLambda(label, config, enabled, onAction, items, modifier, changed, defaults)) {
        composer.layout("Column", modifier) {
            composer.text(config.merchantName)
            composer.text(label)
            for (item in items) {
                // With items [A, B], clicking the second row calls onAction(B). A shared closure
                // would lose which row was clicked.
                composer.button(enabled, { onAction.invoke(item) }) { composer.text(item.toString()) }
            }
        }
    }

    @JvmStatic
    fun PaymentSheetContent(
        label: String?,
        enabled: Boolean,
        onAction: (Any?) -> Any?,
        config: StateHolder<*>,
        items: Set<*>,
        options: List<*>,
        identifier: FieldIdentifier,
        modifier: d_2,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(
        1764093437,
        PaymentSheetContentLambda(label, enabled, onAction, config, items, options, identifier, modifier, changed),
    ) {
        composer.layout("Column", modifier) {
            composer.text(label)
            val field = Node("TextField")
            field.props["identifier"] = identifier
            // The holder's value is read while composing. A later change to it shows only once the
            // screen is composed again.
            field.props["value"] = config.value
            composer.emit(field)
            for (option in options) {
                composer.button(enabled, { onAction.invoke(option) }) { node ->
                    node.props["selected"] = option in items
                    composer.text(option.toString())
                }
            }
        }
    }
}
