/*
 * Draws either a screen-mode icon or an action menu button from one captured value, chosen by
 * kind. Kind 0 calls ShopPayComponents.ModeIcon, and anything else calls MenuButtons.ActionButton.
 * Both branches derive the same update flags from the stored changedFlags.
 */
package shoppay;

public final class IconLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final int changedFlags;
    public final Object captured;

    public IconLambda(Object captured, int changedFlags, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // kind 0 expects captured to be a ScreenMode. Any other kind expects a Function0, and a
        // mismatch throws on the cast.
        switch (this.kind) {

        case 0: {
            // Stored flags of 2 become 3 here.
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            ShopPayComponents.ModeIcon((ScreenMode) captured, composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        default: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            menus.MenuButtons.ActionButton((kotlin.jvm.functions.Function0) captured, composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
