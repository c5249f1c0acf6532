/*
 * Stand-in for Compose UI's stringResource: the string from the composition's context.
 */
package strings

import androidx.compose.ui.platform.LocalContext
import runtime.Composer

object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)
}
