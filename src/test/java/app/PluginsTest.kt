/*
 * Drives the storage and device plug-ins over their channels on a started app. Each test sends
 * pigeon or method-channel messages through the Dart harness and plays Android's side with
 * Robolectric shadows: permission and activity results, content resolver streams, location fixes
 * and a laid-out map. It then checks what Dart got back. A successful reply is a one-element list,
 * and an error is a list of code, message and details. Calls whose answer waits on an activity use
 * send with a callback, and dart.idle is called before reading answers that come after further
 * work.
 */
package app

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.biometrics.BiometricManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.StrictMode
import android.provider.MediaStore
import io.flutter.plugin.platform.PlatformViewFactory
import maps.MapHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayOutputStream
import java.io.File

/** The storage and device plug-ins, as Dart reaches them on the started app's engine. */
@RunWith(RobolectricTestRunner::class)
class PluginsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with its own app and engine.
     */
    private val dart = Dart()
    private val activity get() = dart.activity

    /** Android's policy for apps that target 7 or later: a file URI that leaves the app throws. */
    private fun deathOnFileUriExposure(on: Boolean) {
        // Both methods are static and are looked up by name, hence the reflective call with a null
        // receiver.
        StrictMode::class.java.getMethod(if (on) "enableDeathOnFileUriExposure" else "disableDeathOnFileUriExposure").invoke(null)
    }

    /** Where a camera app writes what it takes: the capture's output, opened through the content resolver. */
    private fun cameraWrites(capture: Intent, bytes: ByteArray): Uri =
        capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.also { uri -> activity.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) } }

    /**
     * StrictMode's policy outlives the test that turned it on, so this resets it after each test
     * to keep it from reaching the next.
     */
    @After
    fun fileUrisMayLeave() = deathOnFileUriExposure(false)

    @Test
    fun preferencesWrittenThroughOneApiAreReadThroughAnother() {
        // The async API takes an options value naming the file on every call. The legacy API takes
        // none.
        val async = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi."
        val legacy = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi."
        // Custom type 129 carries the file name FlutterSharedPreferences, so the async calls below
        // read and write the same file as the legacy ones.
        val file = Dart.Data(129, listOf("FlutterSharedPreferences"))
        // The encoded list is stored and read back as this exact string, with no change on either
        // side.
        val json = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu![\"x\"]"
        // Legacy setters answer true, and async setters give an empty (null) reply.
        assertEquals(listOf(true), dart.call(legacy + "setString", "s", "text"))
        assertEquals(listOf(null), dart.call(async + "setInt", "n", 42L, file))
        assertEquals(listOf(true), dart.call(legacy + "setDeprecatedStringList", "l", listOf("a", "b")))
        assertEquals(listOf(true), dart.call(legacy + "setEncodedStringList", "j", json))
        assertEquals(listOf(null), dart.call(async + "setString", "t", "other", file))
        assertEquals(listOf("text"), dart.call(async + "getString", "s", file))
        assertEquals(listOf(42L), dart.call(async + "getInt", "n", file))
        // getAll with an allow-list returns only the named keys, so n and s are left out. The
        // deprecated list comes back as a list and the encoded one as its string.
        assertEquals(listOf(mapOf("l" to listOf("a", "b"), "j" to json, "t" to "other")), dart.call(async + "getAll", listOf("l", "j", "t"), file))
        assertEquals(listOf(true), dart.call(legacy + "remove", "s"))
        // A key that is missing reads as null, not as an error.
        assertEquals(listOf(null), dart.call(async + "getBool", "s", file))
        // A string set is written straight into the file to give a stored value that no typed
        // getter accepts.
        activity.getSharedPreferences("FlutterSharedPreferences", 0).edit().putStringSet("set", setOf("a")).commit()
        val unknownType = listOf("unknown_type", "Unknown preference type: " + java.util.HashSet::class.java.name, null)
        // Every typed getter gives the same unknown_type error naming java.util.HashSet, whatever
        // type it was asked for.
        for (get in listOf("getString", "getInt", "getBool", "getDouble")) assertEquals(unknownType, dart.call(async + get, "set", file))
        // A null allow-list means every key, so the one bad entry fails the whole getAll.
        assertEquals(unknownType, dart.call(async + "getAll", null, file))
    }

    @Test
    fun pathsAreThisAppsFolders() {
        val api = "dev.flutter.pigeon.path_provider_android.PathProviderApi."
        // The documents path is the private directory from getDir("flutter"), not filesDir.
        assertEquals(listOf(activity.getDir("flutter", 0).path), dart.call(api + "getApplicationDocumentsPath"))
        assertEquals(listOf(activity.cacheDir.path), dart.call(api + "getTemporaryPath"))
        assertEquals(listOf(activity.getExternalFilesDir(null)!!.path), dart.call(api + "getExternalStoragePath"))
        // The type argument picks the subfolder of the external files directory, and the answer is
        // a list of paths.
        assertEquals(listOf(listOf(activity.getExternalFilesDir("Music")!!.path)), dart.call(api + "getExternalStoragePaths", "Music"))
    }

    @Test
    fun biometricsAreWhatTheDeviceHas() {
        val api = "dev.flutter.pigeon.local_auth_android.LocalAuthApi."
        // The shadow of the system BiometricManager decides what the plug-in sees.
        val device = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))
        device.setCanAuthenticate(false)
        // With authentication impossible, the device reports no biometric support and an empty
        // enrolled list.
        assertEquals(listOf(listOf(false), listOf(listOf<Any>())), listOf(dart.call(api + "deviceCanSupportBiometrics"), dart.call(api + "getEnrolledBiometrics")))
        device.setCanAuthenticate(true)
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        assertEquals(listOf(true), dart.call(api + "deviceCanSupportBiometrics"))
        // A strong authenticator yields two enrolled kinds, encoded as ordinals 0 and 1 of custom
        // type 129.
        assertEquals(listOf(listOf(Dart.Data(129, 0), Dart.Data(129, 1))), dart.call(api + "getEnrolledBiometrics"))
    }

    @Test
    fun picksAreAnsweredWithScaledFilesWhenTheActivityReturnsAndASecondPickIsRefused() {
        val api = "dev.flutter.pigeon.image_picker_android.ImagePickerApi."
        // Source type 136 with ordinal 0 of type 130 is the camera. Camera 1 is the front camera,
        // as the camera-facing test shows.
        val camera = Dart.Data(136, listOf(Dart.Data(130, 0), Dart.Data(129, 1)))
        // A false first field limits the pick to one item. The gallery pickMedia call below sets
        // it true to get both items.
        val one = Dart.Data(132, listOf(false, true, null))
        // The first field caps the width at 50, so the 200 by 100 images come back 50 wide.
        val small = Dart.Data(133, listOf(50.0, null, 100L))
        val picked = ArrayList<Any?>()
        // With this policy on, a file URI handed to the camera app would throw, so the capture
        // must carry a content URI.
        deathOnFileUriExposure(true)
        // The camera permission refused, then granted.
        for (answer in listOf(-1, 0)) {
            // The refused round answers at once. The granted round starts a capture that stays
            // pending until its result is played below.
            dart.send(api + "pickImages", camera, small, one) { picked += it }
            // A permission request returns as an activity result whose extras list the names asked
            // for and, for each, -1 refused or 0 granted.
            val asked = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(android.Manifest.permission.CAMERA))
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, asked.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(answer)))
        }
        // Removing the refusal leaves picked indexed from 0 by the answers that follow.
        assertEquals(listOf("camera_access_denied", "The user did not allow camera access.", null), picked.removeAt(0))
        // While the granted capture waits, any other pick is refused at once rather than queued.
        assertEquals(listOf("already_active", "Image picker is already active", null), dart.call(api + "pickMedia", Dart.Data(134, listOf(null)), one))
        // The camera app and the gallery give images 200 pixels wide.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The capture is still the started activity from the granted round. The camera app writes
        // the PNG to its output URI, whose last segment names the file in the cache folder.
        val photo = shadowOf(activity).nextStartedActivityForResult.intent
        val file = File(activity.cacheDir, cameraWrites(photo, png).lastPathSegment!!)
        // A null data intent with RESULT_OK tells the picker the photo is at the output it chose.
        shadowOf(activity).receiveResult(photo, Activity.RESULT_OK, null)
        val items = ClipData.newRawUri(null, Uri.parse("content://gallery/1")).apply { addItem(ClipData.Item(Uri.parse("content://gallery/2"))) }
        // Each gallery URI gets its own stream of the same 200-pixel PNG.
        for (i in 0..1) shadowOf(activity.contentResolver).registerInputStream(items.getItemAt(i).uri, png.inputStream())
        // Multiple selection is on, so both ClipData items of the gallery result are answered.
        dart.send(api + "pickMedia", Dart.Data(134, listOf(small)), Dart.Data(132, listOf(true, true, null))) { picked += it }
        val media = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(media, Activity.RESULT_OK, Intent().apply { clipData = items })
        // The scaled photo is written beside the capture as scaled_ plus its name.
        val scaled = File(file.parent, "scaled_" + file.name)
        // picked[0] is the camera answer: a list with the one scaled path, whose image is 50 wide.
        assertEquals(listOf(listOf(listOf(scaled.path)), 50), listOf(picked[0], BitmapFactory.decodeFile(scaled.path).width))
        val gallery = ((picked[1] as List<*>)[0] as List<*>).map { File(it as String) }
        // Each gallery item is copied to its own file, which exists and is also scaled to 50
        // pixels.
        assertEquals(listOf(true, true, 50, 50), gallery.map { it.exists() } + gallery.map { BitmapFactory.decodeFile(it.path).width })
        // The unscaled capture is deleted once scaled, and the gallery pick used the PICK_IMAGES
        // action.
        assertEquals(listOf(false, "android.provider.action.PICK_IMAGES"), listOf(file.exists(), media.action))
    }

    @Test
    fun aPickedVideoIsAnsweredAsItsFileWithItsTypesExtensionACancelledPickAsNullAndATakenOneAsItsFile() {
        val api = "dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos"
        val video = Uri.parse("content://media/video/3")
        // The supplier gives a fresh stream each time the URI is opened.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(video) { "clip".byteInputStream() }
        // The provider answers video/mp4 for the URI's type, which is where the copied file gets
        // its .mp4 extension.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "video/mp4"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val options = arrayOf(Dart.Data(135, listOf(null)), Dart.Data(132, listOf(false, true, null)))
        // Ordinal 1 of type 130 is the gallery, with no camera given.
        val gallery = Dart.Data(136, listOf(Dart.Data(130, 1), null))
        val picked = ArrayList<Any?>()
        deathOnFileUriExposure(true)
        // The first round returns the video, and the second is cancelled with no data.
        for (data in listOf(Intent().setData(video), null)) {
            dart.send(api, gallery, *options) { picked += it }
            // A second call while the first waits is refused with already_active.
            assertEquals(listOf("already_active", "Image picker is already active", null), dart.call(api, gallery, *options))
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
            // The answer is read only after the harness idles, before the next round starts.
            dart.idle()
        }
        // Ordinal 0 is the camera. No permission is granted yet, so a permission round trip comes
        // first.
        dart.send(api, Dart.Data(136, listOf(Dart.Data(130, 0), null)), *options) { picked += it }
        val granted = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(android.Manifest.permission.CAMERA))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, granted.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(0)))
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        // The camera app writes "taken" to the output URI in the capture intent.
        val taken = File(activity.cacheDir, cameraWrites(capture, "taken".toByteArray()).lastPathSegment!!)
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        // Camera apps that hand a clip back in the result: another one, leaving the file empty, and the one they wrote.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        for (handed in listOf(video, null)) {
            dart.send(api, Dart.Data(136, listOf(Dart.Data(130, 0), null)), *options) { picked += it }
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            // With a clip handed back, the picker copies it. With none, the camera writes its own
            // output and that URI is returned as the data.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(handed ?: cameraWrites(intent, "own".toByteArray())))
            dart.idle()
        }
        // picked[0] is the gallery video, picked[3] the handed-back clip and picked[4] the
        // capture's own output.
        val (path, clip, own) = listOf(picked[0], picked[3], picked[4]).map { File(((it as List<*>)[0] as List<*>)[0] as String) }
        // The cancelled pick, picked[1], answers a list holding null.
        assertEquals(listOf("clip", "mp4", listOf(null), "clip", "own", "mp4"), listOf(path.readText(), path.extension, picked[1], clip.readText(), own.readText(), own.extension))
        // The capture's answer is the output file's own path, not a copy of it.
        assertEquals(listOf(MediaStore.ACTION_VIDEO_CAPTURE, listOf(listOf(taken.path)), "taken"), listOf(capture.action, picked[2], taken.readText()))
    }

    @Test
    fun aCameraVideoUsesTheCameraItsCallNamesAndAPickAfterTheLauncherIsDestroyedHasNoActivity() {
        val api = "dev.flutter.pigeon.image_picker_android.ImagePickerApi."
        // Granted up front so that every capture starts at once.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val options = arrayOf(Dart.Data(135, listOf(null)), Dart.Data(132, listOf(false, true, null)))
        val facing = ArrayList<Any?>()
        val answers = ArrayList<Any?>()
        deathOnFileUriExposure(true)
        // A front photo, then a rear video and a front one: ordinal 1 of the call's camera is the front one.
        for ((method, camera) in listOf("pickImages" to 1, "pickVideos" to 0, "pickVideos" to 1)) {
            val source = Dart.Data(136, listOf(Dart.Data(130, 0), Dart.Data(129, camera)))
            // pickImages takes image then general options, while pickVideos takes video then
            // general options.
            if (method == "pickImages") dart.send(api + method, source, Dart.Data(133, listOf(null, null, 100L)), options[1]) { answers += it } else dart.send(api + method, source, *options) { answers += it }
            val capture = shadowOf(activity).nextStartedActivityForResult.intent
            // The requested camera is read from the CAMERA_FACING extra, taken as 0 when absent.
            facing += capture.extras!!.getInt("android.intent.extras.CAMERA_FACING", 0)
            // Each capture is cancelled, so only the start intent matters here.
            shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null)
            dart.idle()
        }
        // Facing follows the call's camera, 1, 0, 1. A cancelled image pick answers an empty list
        // and a cancelled video pick null.
        assertEquals(listOf(listOf(1, 0, 1), listOf(listOf(listOf<Any>()), listOf(null), listOf(null))), listOf(facing, answers))
        // Once the launcher is destroyed, the plug-in has no activity to start a pick from.
        dart.controller.pause().stop().destroy()
        assertEquals(listOf("no_activity", "image_picker plugin requires a foreground activity.", null), dart.call(api + "pickVideos", Dart.Data(136, listOf(Dart.Data(130, 1), null)), *options))
    }

    @Test
    fun positionsAreStreamedOncePermittedAndTheLastOneAnswered() {
        val stream = "flutter.baseflow.com/geolocator_updates_android"
        // The list collects every event the plug-in sends on the stream.
        val events = dart.answer(stream)
        dart.invoke(stream, "listen")
        // Without location permission, listening fails at once with a single error event whose
        // second element is the code.
        assertEquals("PERMISSION_DENIED", (events.single() as List<*>)[1])
        assertEquals("PERMISSION_DENIED", (dart.invoke("flutter.baseflow.com/geolocator_android", "getLastKnownPosition") as List<*>)[1])
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Once permission is granted, listening again subscribes to updates.
        dart.invoke(stream, "listen")
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        // Two GPS fixes arrive in order, at latitudes 1 and 2, both at longitude 3.
        for (latitude in listOf(1.0, 2.0)) manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 3.0; time = 5L })
        dart.idle()
        // The first event is the earlier error. Each update's second element is a map of the
        // position.
        assertEquals(listOf(1.0, 2.0), events.drop(1).map { ((it as List<*>)[1] as Map<*, *>)["latitude"] })
        // The last known position is the later fix, (2, 3).
        val last = dart.invoke("flutter.baseflow.com/geolocator_android", "getLastKnownPosition") as Map<*, *>
        assertEquals(listOf(2.0, 3.0), listOf(last["latitude"], last["longitude"]))
    }

    @Test
    fun closingTheBrowserBroadcastsItsCloseAction() {
        // Closing answers with an empty reply and sends exactly one broadcast.
        assertEquals(listOf(null), dart.call("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView"))
        assertEquals("close action", shadowOf(activity.application).broadcastIntents.single().action)
    }

    @Test
    fun aMapFromItsFactoryAnswersWhatItShowsAndTakesOverlays() {
        val factories = (dart.engine.platformViewRegistry as crypto.kdf.KeyDerivation).state as Map<*, *>
        // The view id 4 becomes the suffix of the map channel names used below.
        val map = (factories["plugins.flutter.io/google_maps_android"] as PlatformViewFactory).create(activity, 4, listOf(listOf(0.0, Df.z_2.T_2(0.0, 0.0), 0.0, 0.0)))
        // Laying the view out at 256 by 128 gives the map a size, which the region and projection
        // answers need.
        map.getView()!!.layout(0, 0, 256, 128)
        val api = "dev.flutter.pigeon.google_maps_flutter_android.MapsApi."
        val region = dart.call(api + "getVisibleRegion.4") as List<*>
        // At this size the whole world shows. Rounded to three places, the corners are latitude
        // ±66.513 and longitude ±180.
        assertEquals(listOf(-66.513, -180.0, 66.513, 180.0), (region[0] as List<*>).flatMap { it as List<*> }.map { Math.round(it as Double * 1000) / 1000.0 })
        // LatLng (0, 90) lands at x 192, the centre 128 plus 90/360 of 256, and at y 64, the
        // vertical centre of 128.
        assertEquals(listOf(listOf(192L, 64L)), dart.call(api + "getScreenCoordinate.4", Dart.Data(129, listOf(0.0, 90.0))))
        val heatmap = mapOf("heatmapId" to "h", "data" to listOf(listOf(listOf(1.0, 2.0), 1.0)), "radius" to 30)
        // The heatmap has one point at (1, 2) with weight 1 and radius 30.
        assertEquals(listOf(null), dart.call(api + "updateHeatmaps.4", listOf(Dart.Data(130, listOf(heatmap))), listOf<Any>(), listOf<Any>()))
        // The tile overlay t comes in with transparency 0.5.
        assertEquals(listOf(null), dart.call(api + "updateTileOverlays.4", listOf(Dart.Data(131, listOf("t", false, 0.5, 2L, true, 256L))), listOf<Any>(), listOf<Any>()))
        val overlays = ((map as Df.i).f as MapHost).overlays
        // With one point, the heatmap's bounds are made only of that point's two coordinates. The
        // tile overlay keeps the 0.5 transparency it was given.
        assertEquals(listOf(listOf(2.0, 2.0, 1.0, 1.0), 0.5f), listOf(overlays[0].config.tileProvider!!.dataSet.bounds.toList(), overlays[1].config.transparency))
    }
}
