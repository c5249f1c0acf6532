/*
 * Stand-in for the Facebook SDK's NativeProtocol under its obfuscated name: [e] builds the result
 * intent for a call, carrying its values and its error.
 */
package X5

import android.content.Intent
import android.os.Bundle

object r_2 {
    @JvmStatic
    fun e(request: Intent, values: Bundle?, error: r5.i?): Intent {
        val result = Intent()
        result.putExtras(request)
        if (values != null) result.putExtras(values)
        if (error != null) result.putExtra("error", error.message)
        return result
    }
}
