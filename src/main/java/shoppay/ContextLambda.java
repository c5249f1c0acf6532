/*
 * Captures a screen mode, an app-wall flag, an Android Context and change flags, then re-runs
 * ShopPayComponents.ModeContent with them against the composer passed to invoke.
 */
package shoppay;

import android.content.Context;

public final class ContextLambda implements kotlin.jvm.functions.Function2 {

    public final ScreenMode mode;
    public final boolean hasAppWall;
    public final Context context;
    public final int changedFlags;

    public ContextLambda(ScreenMode mode, boolean hasAppWall, Context context, int changedFlags) {
        this.mode = mode;
        this.hasAppWall = hasAppWall;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Bit 0 is forced on, so stored flags of 4 reach the update as 5.
        int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
        ShopPayComponents.ModeContent(this.mode, this.hasAppWall, this.context, (runtime.Composer) $composer, representation);
        return kotlin.Unit.INSTANCE;
    }
}
