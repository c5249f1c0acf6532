package shoppay

import app.R
import runtime.Composer
import strings.StringResources.stringResource

/**
 * The sheet's header: a back button, disabled while a payment is submitting.
 */
object HeaderComponents {
    @JvmStatic
    fun Header(isSubmitting: Boolean, onBackPress: () -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1621870342, HeaderLambda(isSubmitting, onBackPress, changed)) {
            composer.layout("Row") {
                composer.button(!isSubmitting, onBackPress::invoke) { composer.text(stringResource(composer, R.string.sheet_back)) }
            }
        }
}
