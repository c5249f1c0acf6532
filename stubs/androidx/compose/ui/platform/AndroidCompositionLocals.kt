/*
 * Stand-in for Compose UI's Android composition locals: the host view and its context, given by
 * the host (a test puts them in Composer.hostLocals).
 */
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import runtime.StaticLocal

@JvmField
val LocalView = StaticLocal<View>("LocalView")

@JvmField
val LocalContext = StaticLocal<Context>("LocalContext")

object AndroidCompositionLocals_androidKt {
    @JvmField
    val f_4 = LocalView
}
