/*
 * Tests ResultRunnable, which takes a registry, a request code and a synchronous contract result.
 * One test goes through a real launch on a Robolectric activity. The other seeds the registry's
 * maps by hand to reach the pending-result path.
 */
package results

import activity.HostActivity
import activity.result.ActivityResultRegistry
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultRunnableTest {
    /**
     * A contract whose getSynchronousResult always answers, so a launch completes without starting
     * an activity.
     */
    private class Immediate : ActivityResultContract<String, String>() {
        override fun createIntent(context: Context, input: String) = Intent()
        override fun parseResult(resultCode: Int, intent: Intent?) = "parsed"
        override fun getSynchronousResult(context: Context, input: String) = SynchronousResult("now:$input")
    }

    @Test
    fun synchronousResultReachesTheRegisteredCallbackOnce() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = ArrayList<String>()
        val launcher = activity.activityResultRegistry.register("key", Immediate()) { results.add(it) }
        launcher.launch("a")
        // Idling the main Looper runs any posted delivery before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("now:a"), results)
        // A second delivery for the same request is ignored once the key is no longer launched.
        val requestCode = activity.activityResultRegistry.keyToRc["key"]!!
        ResultRunnable(activity.activityResultRegistry, requestCode, 1, ActivityResultContract.SynchronousResult("again")).run()
        assertEquals(listOf("now:a"), results)
    }

    @Test
    fun withoutACallbackTheResultIsKeptAsPending() {
        val registry = Robolectric.buildActivity(HostActivity::class.java).setup().get().activityResultRegistry
        // Maps request code 5 to a key whose callback is null and leaves a raw result already
        // pending. The new value therefore has nowhere to go but the parsed pending results.
        registry.rcToKey[5] = "key"
        registry.pendingResults["key"] = Intent()
        registry.keyToCallback["key"] = ActivityResultRegistry.CallbackAndContract<Any?>(null, Immediate())
        ResultRunnable(registry, 5, 1, ActivityResultContract.SynchronousResult("value")).run()
        // Code 6 has no mapped key and changes neither map. The earlier run already removed the
        // raw pending result for the key.
        ResultRunnable(registry, 6, 1, ActivityResultContract.SynchronousResult("unmapped")).run()
        assertTrue(registry.pendingResults.isEmpty())
        assertEquals(mapOf("key" to "value"), registry.parsedPendingResults)
    }
}
