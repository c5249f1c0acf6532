// The bank-account launcher manager: [e] hands a sheet
// result to the module, which answers the call that opened the sheet.
package com.reactnativestripesdk

object CollectBankAccountLauncherManager {
    @JvmStatic
    fun e(module: StripeSdkModule, result: mb.i) = module.answer(result)
}
