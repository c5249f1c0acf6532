/*
 * Base activity that subclasses extend by supplying createConfig. On creation it applies
 * ActivitySetup and registers a back-press callback, and it runs a transition hook after each
 * finish.
 */
package shoppay;

import android.os.Bundle;

public abstract class ShopPayBaseActivity<ResultType> extends compat.CompatActivity {
    public static final int flags = 0;
    public boolean initialized;

    public abstract plugin.Configuration createConfig();

    @Override
    public final void finish() {
        // super.finish runs first, so the transition hook follows the finish request.
        super.finish();
        transitions.ActivityTransitions.afterFinish(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When initialized is true, setup and the back-press callback are skipped after
        // super.onCreate.
        if (initialized) {
            return;
        }

        startup.ActivitySetup.apply(this);
        backpress.BackPressed.addCallback(getOnBackPressedDispatcher(), null, new callbacks.ActivityAction(this, 5), 3);
    }
}
