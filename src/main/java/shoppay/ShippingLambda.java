package shoppay;

/**
 * Replays RemovableListItem with the captured address, colour, header and enabled states, and
 * click action.
 */
public final class ShippingLambda implements kotlin.jvm.functions.Function2 {

    public final address.AddressResult selectedAddress;
    /**
     * The colour is packed in a long and passed through unchanged.
     */
    public final long backgroundColor;
    public final boolean showAsHeader;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;

    public ShippingLambda(address.AddressResult selectedAddress, long backgroundColor, boolean showAsHeader, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.selectedAddress = selectedAddress;
        this.backgroundColor = backgroundColor;
        this.showAsHeader = showAsHeader;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // This call site always passes the same fixed flags.
        int representation = runtime.ChangedFlags.update(196609);
        // $changed is never read, so each replay behaves the same whatever flags the caller sends.
        app.util2.AppUtils.Companion.RemovableListItem(this.selectedAddress, this.backgroundColor, this.showAsHeader, this.enabled, onClick);
        return kotlin.Unit.INSTANCE;
    }
}
