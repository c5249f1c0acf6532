package shoppay

import androidx.compose.ui.d_2
import runtime.Composer

/**
 * The ShopPay screen: the content for its plug-in's current mode.
 */
object ScreenComponents {
    @JvmStatic
    fun Screen(plugin: ShopPayPlugin, modifier: d_2, composer: Composer, changed: Int) =
        composer.restartable(-1014006862, ScreenLambda(plugin, modifier, changed)) {
            composer.layout("Column", modifier) {
                ShopPayComponents.ModeContent(plugin.mode, plugin.hasAppWall, plugin.context.context, composer, 0)
            }
        }
}
