/*
 * Captures the arguments of FormComponents.Form and replays that call on invoke. The stored
 * changedFlags is passed as Form's first argument rather than being combined into the update
 * flags.
 */
package shoppay;

public final class FormLambda implements kotlin.jvm.functions.Function2 {

    public final int changedFlags;
    public final String label;
    public final forms.FormConfig config;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final alignment.Alignment alignment;

    public FormLambda(int changedFlags, String label, forms.FormConfig config, boolean enabled, androidx.compose.ui.d_2 modifier, alignment.Alignment alignment, int defaultFlags) {
        this.changedFlags = changedFlags;
        this.label = label;
        this.config = config;
        this.enabled = enabled;
        this.modifier = modifier;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // This call site always passes the same fixed flags.
        int defaultFlags = 221697;
        int representation = runtime.ChangedFlags.update(defaultFlags);
        FormComponents.Form(this.changedFlags, this.label, this.config, this.enabled, this.modifier, this.alignment, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
