/*
 * Stand-in for Guava's Futures under its obfuscated name: [a_2] is the listener that hands a done
 * future's value or failure to its callback.
 */
package M8

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class c_2 {
    open class a_2(private val future: Future<*>, private val callback: FutureCallback<Any?>) : Runnable {
        override fun run() {
            val value = try {
                Futures.getDone(future)
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: RuntimeException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(value)
        }
    }
}
