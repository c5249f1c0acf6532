/*
 * Replays FormComponents.Section with the captured label resource id, icon, alignment and
 * modifier, using flags derived from the stored changedFlags.
 */
package shoppay;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {

    public final int labelResource;
    public final images.ImageSource icon;
    public final alignment.Alignment alignment;
    public final int changedFlags;
    public final androidx.compose.ui.d_2 modifier;

    public SectionLambda(int labelResource, images.ImageSource icon, alignment.Alignment alignment, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.labelResource = labelResource;
        this.icon = icon;
        this.alignment = alignment;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The stored flags drive this call with bit 0 forced on, so a stored 16 becomes 17.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        FormComponents.Section(this.labelResource, this.icon, this.alignment, modifier, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
