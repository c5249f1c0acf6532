/*
 * Holds two shared spacing values: 12 for small and 16 for large.
 */
package shoppay;

public final class ShopPayDimens {
    public static final float SmallSpacing;
    public static final float LargeSpacing;

    static {
        SmallSpacing = 12;
        LargeSpacing = 16;
    }
}
