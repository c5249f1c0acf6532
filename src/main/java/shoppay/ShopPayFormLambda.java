/*
 * Replays ShopPayFormComponents.ShopPayForm with the captured values: loading, validity and
 * button-visibility flags, the button callback, trigger state, modifier and content. The
 * constructor and invoke both read Arrangements.defaultSpacing before doing their work. Invoke
 * derives its update flags from the stored changedFlags.
 */
package shoppay;

import layout.Arrangements;

public final class ShopPayFormLambda implements kotlin.jvm.functions.Function2 {

    public final int changedFlags;
    public final lambdas.ComposableContent content;
    public final boolean loading;
    public final boolean isValid;
    public final kotlin.jvm.functions.Function0 onButtonClick;
    public final boolean buttonVisible;
    public final androidx.compose.ui.d_2 modifier;
    public final layout.TriggerState triggerState;

    public ShopPayFormLambda(boolean loading, boolean isValid, boolean buttonVisible, kotlin.jvm.functions.Function0 onButtonClick, layout.TriggerState triggerState, androidx.compose.ui.d_2 modifier, lambdas.ComposableContent content, int changedFlags) {
        // Reading the default spacing makes sure its class is initialized.
        Arrangements.Spacing spacing = Arrangements.defaultSpacing;
        this.loading = loading;
        this.isValid = isValid;
        this.buttonVisible = buttonVisible;
        this.onButtonClick = onButtonClick;
        this.triggerState = triggerState;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Bit 0 is forced on, so a stored 4 becomes 5.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        // The spacing is read again before the form call, and the value itself is not passed on.
        Arrangements.Spacing spacing = Arrangements.defaultSpacing;
        ShopPayFormComponents.ShopPayForm(this.loading, this.isValid, this.buttonVisible, this.onButtonClick, triggerState, this.modifier, content, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
