package shoppay

import androidx.compose.ui.d_2
import app.R
import lambdas.ComposableContent
import layout.TriggerState
import runtime.Composer
import runtime.Node
import strings.StringResources.stringResource

/**
 * A form's content above its primary button. The button shows a spinner while loading and takes
 * clicks only when the form is valid and not loading; a click also fires the trigger.
 */
object ShopPayFormComponents {
    @JvmStatic
    fun ShopPayForm(
        loading: Boolean,
        isValid: Boolean,
        buttonVisible: Boolean,
        onButtonClick: () -> Any?,
        triggerState: TriggerState,
        modifier: d_2,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(
        -731380941,
        ShopPayFormLambda(loading, isValid, buttonVisible, onButtonClick, triggerState, modifier, content, changed),
    ) {
        composer.layout("Column", modifier) {
            content.invoke(composer, 0)
            if (buttonVisible) {
                composer.button(isValid && !loading, { triggerState.expanded = true; onButtonClick.invoke() }) {
                    if (loading) composer.emit(Node("ProgressIndicator")) else composer.text(stringResource(composer, R.string.sheet_continue))
                }
            }
        }
    }
}
