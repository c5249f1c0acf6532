/*
 * Replays ScreenComponents.Screen with the captured plugin and modifier, using the composer from
 * invoke, and returns Unit.
 */
package shoppay;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {

    public final ShopPayPlugin plugin;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public ScreenLambda(ShopPayPlugin plugin, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.plugin = plugin;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Bit 0 is set on the stored flags, so 0 reaches the update as 1.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        ScreenComponents.Screen(this.plugin, this.modifier, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
