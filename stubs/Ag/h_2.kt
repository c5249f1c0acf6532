/*
 * Stand-in for the payment SDK's payment-options view-model module under its obfuscated name.
 * Compose's stringResource shares the name: o reads a string through the composition's context.
 */
package Ag

class h_2 {
    companion object {
        @JvmStatic
        fun o(composer: runtime.Composer, id: Int): String =
            composer.consume(androidx.compose.ui.platform.LocalContext).getString(id)
    }
}
