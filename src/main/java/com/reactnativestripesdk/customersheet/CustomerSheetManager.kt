/*
 * The customer sheet manager: it presents the customer sheet
 * from the module and answers the call with the option chosen there; d presents the one that a ref
 * holds.
 */
package com.reactnativestripesdk.customersheet

import android.content.Intent
import com.reactnativestripesdk.StripeSdkModule
import io.flutter.plugin.common.MethodChannel

class CustomerSheetManager(private val module: StripeSdkModule, private val intent: Intent, private val result: MethodChannel.Result) {
    fun present() = module.launch(intent, StripeSdkModule.CUSTOMER_SHEET) { code, data -> with(module) { result.sheetResult(code, data) } }

    companion object {
        @JvmStatic
        fun d(ref: kotlin.jvm.internal.Ref.ObjectRef<*>) = (ref.element as CustomerSheetManager).present()
    }
}
