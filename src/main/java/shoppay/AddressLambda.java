/*
 * Captures an address title, two address lines and a country, then re-runs
 * ShopPayComponents.Address with them, using the composer passed as invoke's first argument.
 */
package shoppay;

public final class AddressLambda implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final String line1;
    public final String country;
    public final String line2;
    public final int changedFlags;

    public AddressLambda(int changedFlags, String title, String line1, String country, String line2) {
        this.title = title;
        this.line1 = line1;
        this.country = country;
        this.line2 = line2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Sets bit 0 of the stored flags before the update, so stored 6 becomes 7 and stored 7
        // stays 7.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        ShopPayComponents.Address(this.title, this.line1, country, line2, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
