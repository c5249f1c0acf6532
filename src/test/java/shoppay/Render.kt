package shoppay

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import runtime.Composer
import runtime.Node

/** Runs [block] as one composition pass (with [context] as LocalContext) and returns its record. */
internal fun render(context: Context? = null, block: (Composer) -> Unit): Node {
    val composer = L0.j_2()
    if (context != null) composer.hostLocals[LocalContext] = context
    return composer.compose(block)
}

/** Replays a restart or content lambda as the composer would. */
internal fun replay(lambda: Function2<Any?, Any?, Any?>, context: Context? = null): Node =
    render(context) { lambda.invoke(it, 0) }
