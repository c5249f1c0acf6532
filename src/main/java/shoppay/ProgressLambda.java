/*
 * Runs one of two composables with a single captured value. Kind 0 treats it as a ScreenMode and
 * calls ShopPayComponents.Progress, and any other kind treats it as a ViewState and calls
 * ViewStates.Render.
 */
package shoppay;

public final class ProgressLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final int changedFlags;
    public final Object captured;

    public ProgressLambda(Object captured, int changedFlags, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // A captured value that does not match the type the kind expects fails on the cast.
        switch (this.kind) {

        case 0: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            ShopPayComponents.Progress((ScreenMode) captured, composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        default: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            views.ViewStates.Render((viewstate.ViewState) captured, composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
