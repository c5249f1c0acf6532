/*
 * Stand-in for the payment SDK's CardNumberEditText: the brand typed in the number field, and the
 * implicit brand used for the CVC of a co-branded card. The brand follows the number as it is typed.
 */
package com.stripe.android.view;

import android.content.Context;
import com.stripe.android.model.CardBrand;

public class CardNumberEditText extends StripeEditText {
    public CardBrand brand = CardBrand.Unknown;
    public CardBrand implicitBrand = CardBrand.Unknown;

    public CardNumberEditText(Context context) {
        super(context);
        setAfterTextChangedListener(number -> brand = CardBrand.fromCardNumber(number));
    }

    public CardBrand getCardBrand() {
        return brand;
    }

    public CardBrand getImplicitCardBrandForCbc$payments_core_release() {
        return implicitBrand;
    }
}
