/*
 * Draws a bordered button inside a composition. It builds a modifier chain from a preset
 * alignment, a fixed string and the value 1.0, then sizes it from PrimaryButtonShape. It also
 * derives the border stroke and corner shape from that shape. Finally it hands the saveAddress
 * callback and remembered content showing addressResult to ButtonComposables.Button.
 */
package shoppay;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {

    public final PrimaryButtonShape buttonShape;
    public final long removeButtonColor;
    public final boolean isSaving;
    public final boolean saveButtonEnabled;
    public final kotlin.jvm.functions.Function0 saveAddress;
    public final address.AddressResult addressResult;

    public ButtonLambda(long removeButtonColor, PrimaryButtonShape buttonShape, address.AddressResult addressResult, kotlin.jvm.functions.Function0 saveAddress, boolean isSaving, boolean saveButtonEnabled) {
        this.buttonShape = buttonShape;
        this.removeButtonColor = removeButtonColor;
        this.isSaving = isSaving;
        this.saveButtonEnabled = saveButtonEnabled;
        this.saveAddress = saveAddress;
        this.addressResult = addressResult;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            alignment.Alignment buttonAlignment = alignment.Alignments.Presets.standard;
            androidx.compose.ui.d_2 weightModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.platform.e_2.a(androidx.compose.foundation.layout.b_2.a.b(buttonAlignment),
                    "update_payment_method_remove_button"), 1.0F);
            PrimaryButtonShape shape = buttonShape;

            // Height
            androidx.compose.ui.d_2 adjustedHeight = androidx.compose.foundation.layout.g_2.a(weightModifier, Float.NaN, shape.height);

            // Border Stroke
            float borderStrokeMin = 2;
            float borderStroke = shape.borderStrokeWidth;
            // Uses the larger of the shape's stroke width and 2, so 1 becomes 2 and 3 stays 3. A
            // NaN width fails the less-than test and is passed through as NaN, which is what the
            // no-argument PrimaryButtonShape supplies.
            graphics.BorderStroke strokeValueColor = drawing.Borders.stroke(!(borderStroke < borderStrokeMin) ? borderStroke : borderStrokeMin, removeButtonColor);

            // Shape
            shapes.RoundedShape safeCornerRadius = shapes.Shapes.rounded(shape.cornerRadius);
            // The button is enabled only when no save is in progress and saving is allowed, so
            // isSaving true with saveButtonEnabled true gives false.
            boolean enabledBoolean = !isSaving && saveButtonEnabled;
            // The content lambda captures addressResult and is remembered through
            // ComposableContents.remember under a fixed key with the current composer.
            lambdas.ComposableContent buttonContent = lambdas.ComposableContents.remember(-86515505, new RemoveButtonContentLambda(this.addressResult), composer);
            material.ButtonComposables.Button(this.saveAddress, adjustedHeight, enabledBoolean, safeCornerRadius, strokeValueColor, null, null, buttonContent, composer, 805306368, 408);
        }
        return kotlin.Unit.INSTANCE;
    }
}
