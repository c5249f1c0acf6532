package app.contentcompat

import android.content.Context
import android.os.Process
import java.util.concurrent.Executor

/** ContextCompat's helpers under this package's name. */
object ContextHelper {
    /** 0 when this process holds [permission], -1 when it does not. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
