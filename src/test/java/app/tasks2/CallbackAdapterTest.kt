/*
 * Exercises CallbackAdapter's helpers: detecting the device type from package-manager features,
 * naming plugins, joining strings, checking for a null parameter, and reading a binder from a
 * Parcel. Robolectric's package-manager shadow lets the test turn features on between assertions.
 */
package app.tasks2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import plugins.PluginHolder
import remote.RemoteHandle

@RunWith(RobolectricTestRunner::class)
class CallbackAdapterTest {
    private val adapter = CallbackAdapter(0)

    @Test
    fun deviceTypeFollowsTheFeatureOrder() {
        val context: Context = RuntimeEnvironment.getApplication()
        val packages = shadowOf(context.packageManager)
        // With neither the watch nor the TV feature present, the result is an empty string.
        assertEquals("", adapter.detectDeviceType(context))
        packages.setSystemFeature(PackageManager.FEATURE_WATCH, true)
        assertEquals("watch", adapter.detectDeviceType(context))
        // Television is checked before watch, so with both features on the answer is tv.
        packages.setSystemFeature(PackageManager.FEATURE_TELEVISION, true)
        assertEquals("tv", adapter.detectDeviceType(context))
    }

    class CameraPlugin

    @Test
    fun mapsPluginsToNames() {
        // The name returned is the simple class name of the plugin held by the holder.
        assertEquals("CameraPlugin", adapter.apply(PluginHolder(CameraPlugin())))
        // The index is placed between the two strings.
        assertEquals("a3b", CallbackAdapter.concatWithIndex(3, "a", "b"))
        val builder = StringBuilder("x")
        // After the int, a null string is appended as the text null, onto the builder's existing
        // content.
        assertEquals("x7null", CallbackAdapter.appendIntAndString(7, null, builder))
    }

    @Test
    fun aMissingParameterNamesTheMethodThatCalledTheCheck() {
        // A nonzero first argument passes. Zero throws a NullPointerException naming the method
        // that called the check and the parameter.
        CallbackAdapter.throwIfMissing(1, "p")
        val error = runCatching { CallbackAdapter.throwIfMissing(0, "p") }.exceptionOrNull() as NullPointerException
        assertEquals("Parameter specified as non-null is null: method app.tasks2.CallbackAdapterTest.aMissingParameterNamesTheMethodThatCalledTheCheck, parameter p", error.message)
    }

    @Test
    fun readsTheBinderAndRecyclesTheParcel() {
        val handle = object : RemoteHandle.Stub() {}
        val parcel = Parcel.obtain()
        parcel.writeStrongBinder(handle)
        parcel.setDataPosition(0)
        // The binder read back is the same object that was written.
        assertSame(handle, CallbackAdapter.readCallbackBinder(parcel))
    }
}
