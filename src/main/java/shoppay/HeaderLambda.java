/*
 * Replays HeaderComponents.Header with the captured submitting state and back-press callback,
 * using the composer given as the first invoke argument; the second argument is not read.
 */
package shoppay;

public final class HeaderLambda implements kotlin.jvm.functions.Function2 {

    public final boolean isSubmitting;
    public final kotlin.jvm.functions.Function0 onBackPress;
    public final int changedFlags;

    public HeaderLambda(boolean isSubmitting, kotlin.jvm.functions.Function0 onBackPress, int changedFlags) {
        this.isSubmitting = isSubmitting;
        this.onBackPress = onBackPress;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // ORs 1 into the stored flags, so 8 becomes 9.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        HeaderComponents.Header(this.isSubmitting, onBackPress, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
