/*
 * Used as composable content: it emits the localized remove label as one text node and returns
 * Unit.
 */
package shoppay

import address.AddressResult
import app.R
import runtime.Composer
import strings.StringResources.stringResource

/**
 * The remove button's label for an address.
 */
class RemoveButtonContentLambda(private val addressResult: AddressResult?) : (Any?, Any?) -> Any? {
    /**
     * The first argument must be a Composer, or the cast throws. The changed argument is not read.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).text(stringResource(composer, R.string.sheet_remove))
        return Unit
    }
}
