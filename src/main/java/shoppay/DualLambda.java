/*
 * Packs two unrelated composable calls into one class. The constructor used picks kind 0, a
 * summary card built from four strings, or kind 1, a dropdown built from trigger state and three
 * content lambdas. The four Object slots are reused for whichever arguments that kind needs. On
 * invoke the kind selects the branch, which casts the slots back and forwards them with the
 * modifier and derived flags.
 */
package shoppay;

public final class DualLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final int changedFlags;
    public final androidx.compose.ui.d_2 modifier;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Slot order is title, name, amount and button text in first to fourth.
     */
    public DualLambda(String title, String name, String amount, String buttonText, androidx.compose.ui.d_2 modifier, int changedFlags) {
        kind = 0;
        first = title;
        second = name;
        third = amount;
        fourth = buttonText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Here the slots hold trigger state, button content, option label and checked content. The
     * label goes in third and the checked content in fourth, matching the casts in invoke.
     */
    public DualLambda(layout.TriggerState triggerState, lambdas.ComposableContent buttonContent, androidx.compose.ui.d_2 modifier, lambdas.ComposableContent optionLabel, lambdas.ComposableContent optionCheckedContent, int changedFlags) {
        kind = 1;
        first = triggerState;
        second = buttonContent;
        this.modifier = modifier;
        third = optionLabel;
        fourth = optionCheckedContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
        case 0: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            String buttonText = (String) this.fourth;
            ShopPayComponents.SummaryCard((String) first, (String) second, (String) this.third, buttonText, modifier, (runtime.Composer) $composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        // Any kind other than 0 lands here, and the shown constructors only set 0 or 1.
        default: {
            int representation = runtime.ChangedFlags.update(this.changedFlags | 1);
            layout.TriggerState triggerState = (layout.TriggerState) first;
            lambdas.ComposableContent optionLabel = (lambdas.ComposableContent) this.third;
            lambdas.ComposableContent optionCheckedContent = (lambdas.ComposableContent) this.fourth;
            menus.Dropdowns.Dropdown(triggerState, (lambdas.ComposableContent) second, this.modifier, optionLabel, optionCheckedContent, (runtime.Composer) $composer, representation);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
