package overscroll

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

/** The platform overscroll effect for a context, drawn as its config says. */
class AndroidOverscrollEffect(@JvmField val context: Context, @JvmField val config: OverscrollConfig) : OverscrollEffect {
    override fun effectModifier(): Modifier = Modifier.plus(ModifierElement("overscroll", config))
}
