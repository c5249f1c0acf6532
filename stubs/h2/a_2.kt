/*
 * Stand-in for androidx.core's ContextCompat under its obfuscated name: [getMainExecutor] runs on the
 * context's main looper.
 */
package h2

import android.content.Context
import android.os.Handler
import java.util.concurrent.Executor

object a_2 {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor {
        val handler = Handler(context.mainLooper)
        return Executor { handler.post(it) }
    }
}
