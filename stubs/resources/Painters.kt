/*
 * Stand-in for Compose UI's painterResource: loads the drawable from the composition's context.
 */
package resources

import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.LocalContext
import runtime.Composer

/** A drawable resource to paint. */
class ResourcePainter(val id: Int, val drawable: Drawable)

object Painters {
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int): ResourcePainter {
        val context = composer.consume(LocalContext)
        return ResourcePainter(id, context.resources.getDrawable(id, context.theme))
    }
}
