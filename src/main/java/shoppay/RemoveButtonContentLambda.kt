package shoppay

import address.AddressResult
import app.R
import runtime.Composer

/**
 * The remove button's label for an address.
 */
class RemoveButtonContentLambda(private val addressResult: AddressResult?) : functions.Function2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).text(composer.string(R.string.sheet_remove))
        return Unit
    }
}
