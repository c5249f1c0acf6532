/*
 * Draws the logo icon, picking the signed-in or plain drawable and its matching content
 * description from isAuthenticated. The icon is tinted with the iconColor of the theme colours
 * read from the composer.
 */
package shoppay;

public final class LogoLambda implements kotlin.jvm.functions.Function2 {

    public final boolean isAuthenticated;

    public LogoLambda(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        runtime.Composer composer = (runtime.Composer) $composer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The drawable and the description switch on the same flag, so an authenticated state
            // gets the signed-in pair and any other state the plain pair. The last two integers
            // are fixed call flags.
            material.IconComposables.Icon(resources.Painters.painterResource(isAuthenticated ? app.R.drawable.shoppay_logo_signed_in : app.R.drawable.shoppay_logo, composer, 0), strings.StringResources.stringResource(composer, isAuthenticated ? app.R.string.shoppay_logo_signed_in_description : app.R.string.shoppay_logo_description), null,
                    ((theme.ThemeColors) composer.consume(theme.ThemeLocals.localColors)).iconColor, composer, 0, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
