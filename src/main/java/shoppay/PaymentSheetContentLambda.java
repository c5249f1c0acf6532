/*
 * Captures every argument of PaymentSheetComponents.PaymentSheetContent and replays that call when
 * invoked with a composer. These are a label, enabled state, action callback, state holder, set of
 * items, list of options, field identifier and modifier. Only changedFlags is altered on the way.
 */
package shoppay;

import java.util.List;
import java.util.Set;

public final class PaymentSheetContentLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final app.fields.FieldIdentifier identifier;
    public final state.StateHolder config;
    public final Set items;
    public final List options;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onAction;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public PaymentSheetContentLambda(String label, boolean enabled, kotlin.jvm.functions.Function1 onAction, state.StateHolder config, Set items, List options, app.fields.FieldIdentifier identifier, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onAction = onAction;
        this.config = config;
        this.items = items;
        this.options = options;
        this.identifier = identifier;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Forcing bit 0 means a stored 0 reaches the update as 1. The constructor order differs
        // from the call order, so match arguments by name.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        PaymentSheetComponents.PaymentSheetContent(this.label, this.enabled, this.onAction, this.config, this.items, this.options, this.identifier, this.modifier, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
