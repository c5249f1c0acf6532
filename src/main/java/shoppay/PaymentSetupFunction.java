/*
 * Adapts the static PaymentSetup.create to a three-argument function by casting its arguments to
 * an input source, setup params and a list; the stored setup is not read.
 */
package shoppay;

import java.util.List;

public final class PaymentSetupFunction implements kotlin.jvm.functions.Function3 {

    public final PaymentSetup setup;

    public PaymentSetupFunction(PaymentSetup setup) {
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return PaymentSetup.create((input.InputSource) p1, (params.SetupParams) p2, (List) p3);
    }
}
