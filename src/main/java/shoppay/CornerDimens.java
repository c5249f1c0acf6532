/*
 * Holds one shared corner radius, set to 12 in the static initializer.
 */
package shoppay;

public final class CornerDimens {
    public static final float CornerRadius;

    static {
        CornerRadius = 12;
    }
}
