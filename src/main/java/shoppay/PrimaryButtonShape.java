/*
 * Value type for a button's corner radius, border stroke width and height. Equality compares all
 * three through units.Dp.areEqual, and hashCode and toString cover the same three fields.
 */
package shoppay;

public final class PrimaryButtonShape {

    public final float cornerRadius;
    public final float borderStrokeWidth;
    public final float height;

    public PrimaryButtonShape() {
        // The no-argument form fills all three with NaN, which the border step in ButtonLambda
        // passes through unchanged.
        this(Float.NaN, Float.NaN, Float.NaN);
    }

    public PrimaryButtonShape(float cornerRadius, float borderStrokeWidth, float height) {
        this.cornerRadius = cornerRadius;
        this.borderStrokeWidth = borderStrokeWidth;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once.
        if (!(this != other)) return true;

        if (other instanceof PrimaryButtonShape) {
            PrimaryButtonShape otherShape = (PrimaryButtonShape) other;
            return (units.Dp.areEqual(this.cornerRadius, otherShape.cornerRadius) && units.Dp.areEqual(this.borderStrokeWidth, otherShape.borderStrokeWidth) && units.Dp.areEqual(this.height, otherShape.height));
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the cornerRadius hash times 31, folds in borderStrokeWidth with combine,
        // then adds the height hash.
        int result = Float.hashCode(cornerRadius) * 31;
        result = drawing.HashCodes.combine(borderStrokeWidth, result, 31);
        return Float.hashCode(height) + result;
    }

    @Override
    public final String toString() {
        String cornerRadius = units.Dp.format(this.cornerRadius);
        String borderStrokeWidth = units.Dp.format(this.borderStrokeWidth);
        String height = units.Dp.format(this.height);
        // Produces text like PrimaryButtonShape(cornerRadius=..., borderStrokeWidth=...,
        // height=...), with each value formatted by Dp.format.
        return unnamed.StringConcat.concat(common.StringBuilders.concat("PrimaryButtonShape(cornerRadius=", cornerRadius, ", borderStrokeWidth=", borderStrokeWidth, ", height="), height, ")");
    }
}
