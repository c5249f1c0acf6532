/*
 * The sheet manager: [d] hands a sheet result to the module, which
 * answers the call that opened the sheet.
 */
package com.reactnativestripesdk

object DordeVikSheetManager {
    @JvmStatic
    fun d(module: StripeSdkModule, result: mb.i) = module.answer(result)
}
