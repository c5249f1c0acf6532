/*
 * Replays InputComponents.InputField with the captured label, modifier, enabled state and error
 * state. The stored changedFlags get bit 0 set before the update, while defaultFlags travel
 * unchanged as the last argument, so the two must not be swapped when editing the call.
 */
package shoppay;

public final class InputFieldLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final boolean isError;
    public final int changedFlags;
    public final int defaultFlags;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;

    public InputFieldLambda(String label, androidx.compose.ui.d_2 modifier, boolean enabled, boolean isError, int changedFlags, int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        InputComponents.InputField(this.label, this.modifier, this.enabled, this.isError, (runtime.Composer) $composer, representation, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
