/*
 * Composes the institution list's heading by looking up its string resource through the current
 * composer and drawing that text with the given modifier.
 */
package dordevik.ui

import androidx.compose.ui.Modifier
import com.stripe.android.financialconnections.R
import runtime.Composer

/** The heading above the institution list. */
fun ListHeader(modifier: Modifier) {
    val composer = Composer.currentComposer
    val text = strings.StringResources.stringResource(composer, R.string.financial_connections_institution_list_header)
    app.ui.components.drawText(composer, text, modifier)
}
