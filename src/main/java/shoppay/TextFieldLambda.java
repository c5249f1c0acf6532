/*
 * Replays ShopPayComponents.TextField with the captured modifier, label and hint.
 */
package shoppay;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final int changedFlags;
    public final int defaultFlags;
    public final String hint;
    public final androidx.compose.ui.d_2 modifier;

    public TextFieldLambda(int changedFlags, int defaultFlags, androidx.compose.ui.d_2 modifier, String label, String hint) {
        this.label = label;
        this.hint = hint;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        // TextField takes the updated flags first, then defaultFlags and the composer, with the
        // label and hint last, so this order differs from the constructor's.
        ShopPayComponents.TextField(representation, this.defaultFlags, (runtime.Composer) $composer, this.modifier, this.label, this.hint);
        return kotlin.Unit.INSTANCE;
    }
}
