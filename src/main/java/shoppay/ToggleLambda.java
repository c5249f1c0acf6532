/*
 * Replays InputComponents.Toggle with the captured checked state and content lambda, using the
 * composer passed as invoke's first argument.
 */
package shoppay;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {

    public final boolean checked;
    public final int changedFlags;
    public final lambdas.ComposableContent content;

    public ToggleLambda(boolean checked, lambdas.ComposableContent content, int changedFlags) {
        this.checked = checked;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Stored flags of 0 become 1 here.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        InputComponents.Toggle(this.checked, content, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
