/*
 * Stand-in for the payment SDK's CardNumberEditText: the brand typed in the number field, and the
 * implicit brand used for the CVC of a co-branded card. The brand follows the number as it is typed;
 * the number is valid when it has its brand's length and passes its Luhn check digit.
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

    public boolean isCardNumberValid() {
        String number = getFieldText$payments_core_release();
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 - (digit > 4 ? 9 : 0);
        }
        return brand.isValidCardNumberLength(number) && sum % 10 == 0;
    }

    public CardBrand getImplicitCardBrandForCbc$payments_core_release() {
        return implicitBrand;
    }
}
