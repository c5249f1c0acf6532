/*
 * Holds one captured value and a kind selector, and on invoke draws one of two composables with
 * that value. Kind 0 passes it to ModifierContent.Content, and any other kind passes it to
 * ShopPayComponents.ButtonContent.
 */
package shoppay;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final int changedFlags;
    public final Object captured;

    public ButtonContentLambda(Object captured, int changedFlags, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // The kind decides how captured is cast, so a captured value of the wrong type for the
        // chosen kind fails with ClassCastException.
        switch (this.kind) {

        case 0: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            widgets.ModifierContent.Content((androidx.compose.ui.d_2) captured, composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        default: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            ShopPayComponents.ButtonContent((ScreenMode) captured, composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
