/*
 * Stand-in for the payment SDK's CardMultilineWidget: number field [b], expiry field [c], CVC field
 * [e] and postal code field [d]; [G] is told when the CVC is complete.
 */
package com.stripe.android.view;

import android.content.Context;
import android.widget.LinearLayout;
import com.stripe.android.model.CardBrand;

public class CardMultilineWidget extends LinearLayout {
    public interface CvcCompleteListener {
        void onCvcComplete();
    }

    public final CardNumberEditText b;
    public final ExpiryDateEditText c;
    public final StripeEditText d;
    public final StripeEditText e;
    /** Whether the postal code field is shown. */
    public boolean a;
    /** Whether the CVC error is left alone while typing. */
    public boolean S;
    /** Whether the expiry field shows its error icon. */
    public boolean Q;
    public CvcCompleteListener G;
    /** How many times the fields' error states were checked. */
    public int validations;

    public CardMultilineWidget(Context context) {
        super(context);
        b = new CardNumberEditText(context);
        c = new ExpiryDateEditText(context);
        d = new StripeEditText(context);
        e = new StripeEditText(context);
        addView(b);
        addView(c);
        addView(e);
        addView(d);
    }

    public CardBrand getBrand() {
        return b.getCardBrand();
    }

    /** Checks the fields' error states. */
    public void b() {
        validations++;
    }
}
