/*
 * Stand-in for the payment SDK's ExpiryDateEditText: the expiry field, typed as MM/YY; the date is
 * valid when it names a month that has not passed.
 */
package com.stripe.android.view;

import android.content.Context;
import java.time.YearMonth;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpiryDateEditText extends StripeEditText {
    public ExpiryDateEditText(Context context) {
        super(context);
    }

    public boolean isDateValid() {
        Matcher date = Pattern.compile("(0[1-9]|1[0-2])/(\\d\\d)").matcher(getFieldText$payments_core_release());
        return date.matches() && !YearMonth.of(2000 + Integer.parseInt(date.group(2)), Integer.parseInt(date.group(1))).isBefore(YearMonth.now());
    }
}
