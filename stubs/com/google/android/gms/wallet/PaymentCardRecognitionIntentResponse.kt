/*
 * Stand-in for Google Play services' PaymentCardRecognitionIntentResponse: the pending intent that
 * starts card recognition.
 */
package com.google.android.gms.wallet

import android.app.PendingIntent

class PaymentCardRecognitionIntentResponse(val paymentCardRecognitionPendingIntent: PendingIntent)
