// Stand-in for the payment SDK's React Native bank-account launcher manager: [e] hands a sheet
// result to the module.
package com.reactnativestripesdk

object CollectBankAccountLauncherManager {
    @JvmStatic
    fun e(module: StripeSdkModule, result: mb.i) {
        module.results.add(result)
    }
}
