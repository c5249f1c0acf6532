package shoppay;

/**
 * Renders a Section from captured values whenever the caller does not let it skip.
 */
public final class SectionPreviewLambda implements kotlin.jvm.functions.Function2 {

    public final images.ImageSource icon;
    public final alignment.Alignment alignment;
    public final androidx.compose.ui.d_2 modifier;
    public final int labelResource;

    public SectionPreviewLambda(int labelResource, images.ImageSource icon, alignment.Alignment alignment, androidx.compose.ui.d_2 modifier) {
        this.labelResource = labelResource;
        this.icon = icon;
        this.alignment = alignment;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes the fixed flag value 3072 instead of any flags from the caller. Alignment and
            // modifier come straight from the captured fields.
            FormComponents.Section(labelResource, icon, alignment, modifier, composer, 3072);
        }
        return kotlin.Unit.INSTANCE;
    }
}
