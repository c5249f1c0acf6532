/*
 * Stand-in for Compose UI's painterResource and stringResource under their public names, for the
 * running composition.
 */
package androidx.compose.ui.res

import resources.Painters
import resources.ResourcePainter
import runtime.Composer
import strings.StringResources

fun painterResource(id: Int): ResourcePainter = Painters.painterResource(id, Composer.currentComposer, 0)

fun stringResource(id: Int): String = StringResources.stringResource(Composer.currentComposer, id)
