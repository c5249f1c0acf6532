/*
 * Holds the keyboard and error-display flags and an action callback, and on invoke re-runs
 * ShopPayComponents.ErrorContent with them.
 */
package shoppay;

public final class ErrorLambda implements kotlin.jvm.functions.Function2 {

    public final boolean keyboardOpen;
    public final boolean showFullErrors;
    public final kotlin.jvm.functions.Function1 onAction;

    public ErrorLambda(boolean keyboardOpen, boolean showFullErrors, kotlin.jvm.functions.Function1 onAction, int changedFlags) {
        this.keyboardOpen = keyboardOpen;
        this.showFullErrors = showFullErrors;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The update input is the constant 1, so the changedFlags constructor argument, which is
        // not stored, plays no part in this call.
        int representation = runtime.ChangedFlags.update(1);
        ShopPayComponents.ErrorContent(this.keyboardOpen, showFullErrors, onAction, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
