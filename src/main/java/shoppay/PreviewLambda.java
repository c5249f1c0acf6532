/*
 * Wraps one composable content so it can run as a two-argument function, invoking it with the same
 * composer unless the skip check below holds.
 */
package shoppay;

public final class PreviewLambda implements kotlin.jvm.functions.Function2 {

    public final lambdas.ComposableContent content;

    public PreviewLambda(lambdas.ComposableContent content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as the content's changed flags rather than forwarding $changed.
            content.invoke(composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
