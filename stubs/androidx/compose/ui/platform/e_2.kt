/*
 * Stand-in for Compose UI's testTag modifier (obfuscated name).
 */
package androidx.compose.ui.platform

import androidx.compose.ui.TestTag
import androidx.compose.ui.d_2

object e_2 {
    @JvmStatic
    fun a(modifier: d_2, tag: String): d_2 = modifier.plus(TestTag(tag))
}
