/*
 * A single shared instance whose text form is ShopPay. Its static initializer also triggers
 * loading of the payment methods registry.
 */
package shoppay;

public final class ShopPayObject {
    public static final ShopPayObject INSTANCE = new ShopPayObject();

    static {
        // Reading the registry makes sure its class is initialized together with this one.
        payments.PaymentMethods.Registry registry = payments.PaymentMethods.registry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Any ShopPayObject equals any other, which matches the constant hash below.
        if (!(other instanceof ShopPayObject)) {
            return false;
        }

        return true;

    }

    @Override
    public final int hashCode() {
        return 1107753172;
    }

    @Override
    public final String toString() {
        return "ShopPay";
    }
}
