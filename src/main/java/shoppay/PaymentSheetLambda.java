/*
 * Replays PaymentSheetComponents.PaymentSheet with the captured label, sheet configuration,
 * enabled state, action callback, item list and modifier, passing along the composer from invoke.
 */
package shoppay;

import java.util.List;

public final class PaymentSheetLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final int defaultFlags;
    public final List items;
    public final sheet.SheetConfig config;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onAction;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public PaymentSheetLambda(String label, sheet.SheetConfig config, boolean enabled, kotlin.jvm.functions.Function1 onAction, List items, androidx.compose.ui.d_2 modifier, int changedFlags, int defaultFlags) {
        this.label = label;
        this.config = config;
        this.enabled = enabled;
        this.onAction = onAction;
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // changedFlags has bit 0 set before the update, so 10 becomes 11. defaultFlags goes
        // through unchanged as the last argument, after the updated value.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        PaymentSheetComponents.PaymentSheet(this.label, this.config, this.enabled, this.onAction, this.items, this.modifier, (runtime.Composer) $composer, representation, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
