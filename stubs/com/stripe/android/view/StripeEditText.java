/*
 * Stand-in for the payment SDK's StripeEditText: a text field that shows an error state and error icon; the
 * [a_2] set as its listener is told the text after each change.
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class StripeEditText extends EditText {
    public interface a_2 {
        void a(String text);
    }

    private boolean shouldShowError;
    private boolean shouldShowErrorIcon;

    public StripeEditText(Context context) {
        super(context);
    }

    public void setAfterTextChangedListener(a_2 listener) {
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                listener.a(s.toString());
            }
        });
    }

    public String getFieldText$payments_core_release() {
        return getText().toString();
    }

    public boolean getShouldShowError() {
        return shouldShowError;
    }

    public void setShouldShowError(boolean show) {
        shouldShowError = show;
    }

    public boolean getShouldShowErrorIcon() {
        return shouldShowErrorIcon;
    }

    public void setShouldShowErrorIcon(boolean show) {
        shouldShowErrorIcon = show;
    }
}
