/*
 * Declares three composition locals for default colours, shapes and typography, each built in the
 * static initializer from its own default factory object.
 */
package shoppay;

public final class ShopPayLocals {
    public static final runtime.CompositionLocal defaultColors;
    public static final runtime.CompositionLocal defaultShapes;
    public static final runtime.CompositionLocal defaultTypography;
    static {
        callbacks.DefaultsFactory colors = new callbacks.DefaultsFactory(2);
        defaultColors = new runtime.CompositionLocal<>(colors);
        unnamed.DefaultsSupplier shapes = new unnamed.DefaultsSupplier(5);
        defaultShapes = new runtime.CompositionLocal<>(shapes);
        providers.DefaultsProvider typography = new providers.DefaultsProvider(5);
        defaultTypography = new runtime.CompositionLocal<>(typography);
    }
}
