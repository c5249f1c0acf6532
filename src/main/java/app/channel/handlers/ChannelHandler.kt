/*
 * Routes platform channel messages, task results, camera callbacks and pigeon replies through one
 * class, where the constructor's channelType picks the behavior inside each method. In each
 * branch, target or the message's list items are cast to the type that branch expects. Most
 * branches of b decode a list argument, call one platform or API method, and reply with a list:
 * one element on success, or code, message and details on failure. The other methods (d, f,
 * onSuccess, onComplete, g, h) each serve one callback interface. An instance must be built with
 * the channelType and target matching the interface it is called through, or a cast throws before
 * any reply.
 */
package app.channel.handlers

import Df.z_2
import Ef.s_2
import Ef.t_2
import G.Y_2
import G.u_2
import G.v_2
import M.i
import M.q_2
import N.L_2
import N.t0_2
import Pf.K0_2
import Pf.X_2
import Pf.d0_2
import Pf.r_2
import V8.O_2
import android.content.Intent
import android.util.Log
import android.util.Size
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.reactnativestripesdk.DordeVikSheetManager
import com.reactnativestripesdk.StripeSdkModule
import e0.N_2
import e0.w_2
import e0.x_2
import g0.f_2
import q9.K_2
import yf.D0_2
import yf.P_2
import yf.V_2
import yf.W_2
import yf.l1_2
import yf.n1_2
import yf.v1_2
import yf.z1_2
import z.x0_2
import zf.B_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors

/**
 * Shared callback for platform channel messages, replies and task results.
 *
 * [channelType] selects which behavior runs; [target] is the object that behavior works on.
 */
class ChannelHandler(
    @JvmField val target: Any,
    @JvmField val channelType: Int
) : OnSuccessListener<Any?>, tf.b_2.c_2<Any?>, W1.b_2.c_2<Any?>, t0_2.a_2, mb.j_2,
    OnCompleteListener<Any?>, tf.b_2.d_2<Any?> {

    /**
     * Primary message handler for various channel types.
     */
    override fun b(messageArg: Any?, reply: tf.a_2) {
        // Casts on target and messageArg are made outside the try blocks, so a wrong type throws
        // ClassCastException to the caller and no reply is sent.
        when (channelType) {
            1 -> {
                val impl = target as Df.i
                var wrapped: ArrayList<Any?> = ArrayList()
                // Only the first list element is read, and a null element reaches J as null.
                val argument = (messageArg as ArrayList<*>)[0] as z_2.T_2?
                try {
                    // On success the reply holds J's result as its single element; on any
                    // Throwable the list is replaced by what z_2.b builds from the exception.
                    wrapped.add(0, impl.J(argument))
                } catch (exception: Throwable) {
                    wrapped = z_2.b(exception)
                }
                reply.g(wrapped)
            }
            2 -> {
                // Ac.e_2 wraps reply with 2, and s_2 wraps that again as the callback that
                // receives the credential result.
                val pigeonReply = Ac.e_2(reply, 2)
                val activity = (target as t_2.a_2).a
                val request = x2.a_2()
                val executor = Executors.newSingleThreadExecutor()
                val callback = s_2(pigeonReply)
                // When no provider exists for the clear-credential-state type, the callback gets a
                // y2.b_2 object and the provider is never called.
                val provider = x2.l.a(x2.l(activity), "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE")
                if (provider == null) {
                    callback.a(y2.b_2())
                } else {
                    // A new single-thread executor is made for each message, and null is passed
                    // for the cancellation signal.
                    provider.onClearCredential(request, null, executor, callback)
                }
            }
            4 -> {
                val impl = target as Kf.a_2
                var wrapped: ArrayList<Any?> = ArrayList()
                val list = messageArg as ArrayList<*>
                // list[0] is the key and list[1] the value; either may be null.
                val keyArg = list[0] as String?
                val valueArg = list[1] as String?
                try {
                    // The Boolean that commit returns becomes the single element of the success
                    // reply.
                    wrapped.add(0, impl.a.edit().putString(keyArg, valueArg).commit())
                } catch (exception: Throwable) {
                    wrapped = Kf.b_2.a(exception)
                }
                reply.g(wrapped)
            }
            7 -> {
                // The reply is sent later from the removeAllCookies callback; getOrNull turns a
                // failed Result into null before Wf.n_2 wraps it.
                val cookieManagerArg = (messageArg as List<Any?>)[0] as CookieManager
                val callback = d0_2(reply, 0)
                cookieManagerArg.removeAllCookies(app.callbacks.BooleanResultCallback { callback(Wf.n_2(it.getOrNull())) } as android.webkit.ValueCallback<Boolean>)
            }
            8 -> {
                val list = messageArg as List<Any?>
                // list[0] is the request and list[1] the resource names to grant.
                val requestArg = list[0] as PermissionRequest
                val resourcesArg = list[1] as List<String>
                var wrapped: List<Any?>
                try {
                    // The resources to grant are passed as an array built from resourcesArg.
                    requestArg.grant(resourcesArg.toTypedArray())
                    // listOf(null) is the success reply: one null element, meaning no return
                    // value.
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    // Pf.a_2 carries its own code, message and details in a, b and c. Any other
                    // Throwable is reported as its class simple name, its toString, and a
                    // cause-plus-stack-trace string. For example, IllegalStateException("x") gives
                    // ["IllegalStateException", "java.lang.IllegalStateException: x", "Cause:
                    // null, Stacktrace: …"].
                    if (exception is Pf.a_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            9 -> {
                val list = messageArg as List<Any?>
                val viewArg = list[0] as View
                // Both coordinates arrive as Long, and toInt keeps only the low 32 bits. For
                // example, 4294967396 becomes 100.
                val xArg = list[1] as Long
                val yArg = list[2] as Long
                var wrapped: List<Any?>
                try {
                    viewArg.scrollTo(xArg.toInt(), yArg.toInt())
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            10 -> {
                val list = messageArg as List<Any?>
                val pigeonReferenceArg = list[0] as K0_2.b_2
                val valueArg = list[1] as Boolean
                var wrapped: List<Any?>
                try {
                    // Only assigns field f on the reference object; no platform method is called.
                    pigeonReferenceArg.f = valueArg
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            11 -> {
                val list = messageArg as List<Any?>
                val webSettingsInstanceArg = list[0] as WebSettings
                val valueArg = list[1] as X_2
                var wrapped: List<Any?>
                try {
                    // Maps the mixed content mode ordinal onto WebSettings' constants
                    when (valueArg.ordinal) {
                        // Ordinal 0 maps to ALWAYS_ALLOW, 1 to COMPATIBILITY_MODE and 2 to
                        // NEVER_ALLOW. Any other ordinal leaves the setting unchanged and still
                        // replies success.
                        0 -> webSettingsInstanceArg.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                        1 -> webSettingsInstanceArg.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
                        2 -> webSettingsInstanceArg.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                    }
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            12 -> {
                val list = messageArg as List<Any?>
                val webViewInstanceArg = list[0] as WebView
                var wrapped: List<Any?>
                try {
                    // The success reply does not say whether a forward entry existed or navigation
                    // happened.
                    webViewInstanceArg.goForward()
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            13 -> {
                // Replies in this branch are a map, not a list: errors go under "error", and on
                // success replying is left to Ye.b_2, which holds this map and reply.
                val api = target as Rf.a_2
                val wrapped = HashMap<String, Any?>()
                try {
                    val list = messageArg as ArrayList<*>
                    val argument = list[0] as Ye.a_2.d_2?
                    if (argument == null) {
                        // A null first element becomes a NullPointerException so it takes the same
                        // error path as a failure inside api.i.
                        throw NullPointerException("messageArg unexpectedly null.")
                    }
                    api.i(argument, Ye.b_2(wrapped, reply))
                } catch (exception: Error) {
                    wrapped["error"] = Ye.a_2.a(exception)
                    reply.g(wrapped)
                } catch (exception: RuntimeException) {
                    wrapped["error"] = Ye.a_2.a(exception)
                    reply.g(wrapped)
                }
            }
            21 -> {
                val list = messageArg as List<Any?>
                // The receiver comes from list[0] of the message, not from target; list[1] is the
                // camera info list passed to a.
                val impl = list[0] as v_2
                val infoArg = list[1] as List<u_2>
                var wrapped: List<Any?>
                try {
                    val output = impl.a(infoArg)
                    wrapped = listOf(output)
                } catch (exception: Throwable) {
                    // In this group yf.z_2 takes the place of Pf.a_2 as the exception that
                    // supplies its own code, message and details.
                    if (exception is yf.z_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            22 -> {
                // target is cast to P_2 and held as D0_2; a.c is the manager that receives the
                // quality.
                val api: D0_2 = target as P_2
                val list = messageArg as List<Any?>
                val idArg = list[0] as Long
                val videoQualityArg = list[1] as z1_2
                var wrapped: List<Any?>
                try {
                    val manager = api.a.c
                    // P_2.b converts the message's quality value, and the result of
                    // e0.e_2(quality, 1) is passed to manager.a together with idArg.
                    val quality = P_2.b(videoQualityArg)
                    manager.a(e0.e_2(quality, 1), idArg)
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            23 -> {
                val list = messageArg as List<Any?>
                val impl = list[0] as G.X_2
                val callbackResult = d0_2(reply, 1)
                // The photo file is made in the cache directory of g, reached through target's a.
                // createTempFile names it "CAP", then a generated part, then ".jpg".
                val output = ((target as W_2).a as l1_2).g.cacheDir
                val photoFile: File
                try {
                    photoFile = File.createTempFile("CAP", ".jpg", output)
                } catch (e: IOException) {
                    v1_2.a(e, callbackResult)
                    return
                } catch (e: SecurityException) {
                    v1_2.a(e, callbackResult)
                    return
                }
                val outputOptions = G.X_2.g_2(photoFile)
                val onImageSavedCallback = V_2(photoFile, callbackResult)
                // The reply arrives later through V_2, which holds the photo file and
                // callbackResult; capture callbacks run on a new single-thread executor.
                impl.M(outputOptions, Executors.newSingleThreadExecutor(), onImageSavedCallback)
            }
            24 -> {
                val list = messageArg as List<Any?>
                val recorderArg = list[0] as w_2
                var wrapped: List<Any?>
                try {
                    // Sets flag h and replies with the same recorder object it received.
                    recorderArg.h = true
                    wrapped = listOf(recorderArg)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            25 -> {
                val list = messageArg as List<Any?>
                val cameraInfo = list[0] as u_2
                val videoQualityArg = list[1] as z1_2
                var wrapped: List<Any?>
                try {
                    // n1_2.b converts the message quality; E9.a_2.l receives "Invalid quality: …"
                    // and whether x_2.h contains that quality.
                    val quality = n1_2.b(videoQualityArg)
                    val contains = x_2.h.contains(quality)
                    E9.a_2.l("Invalid quality: " + quality, contains)
                    // If e returns null or a returns null for this quality, the reply is [null]
                    // rather than an error.
                    val supportedQualities = N_2(cameraInfo as L_2, 1).e(G.G_2.d)
                    var qualityToSize: f_2? = null
                    if (supportedQualities != null) {
                        qualityToSize = supportedQualities.a(quality)
                    }
                    val qualitySize: Size? = if (qualityToSize != null) {
                        qualityToSize.f().j()
                    } else null
                    wrapped = listOf(qualitySize)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        wrapped = listOf(exception.a, exception.b, exception.c)
                    } else {
                        wrapped = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(wrapped)
            }
            26 -> {
                val list = messageArg as List<Any?>
                val strategyArg = list[0] as a0.d_2
                var result: List<Any?>
                try {
                    // The reply carries the strategy's field a as its single element.
                    val output = strategyArg.a
                    result = listOf(output)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        result = listOf(exception.a, exception.b, exception.c)
                    } else {
                        result = listOf(
                            exception.javaClass.getSimpleName(),
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.g(result)
            }
            else -> {
                // Every channelType not listed above lands here. list[0] names an entry in zf.l.a
                // and list[1] is passed to its h. A name absent from the map makes the cast to O_2
                // throw outside any try, so no reply is sent.
                val wrapped = ArrayList<Any?>()
                val list = messageArg as ArrayList<*>
                val channelNameArg = list[0] as String?
                val valueArg = list[1] as String?
                (zf.l.a.get(channelNameArg) as O_2).h(valueArg)
                wrapped.add(0, null)
                reply.g(wrapped)
            }
        }
    }

    /**
     * Camera-specific: Image available callback.
     */
    override fun d(imageProxy: t0_2) {
        // target must be a q_2. Its field a is an optional error sink, checked for null before
        // each use.
        val callback = target as q_2
        try {
            // A null image means none was available. That case is reported as "Failed to acquire
            // latest image" with no cause, and the method returns before b.
            val image = imageProxy.acquireLatestImage()
            if (image == null) {
                val cameraErrorCallback = callback.a
                if (cameraErrorCallback != null) {
                    val wrapped = i(
                        cameraErrorCallback.a, Y_2("Failed to acquire latest image", null as Throwable?))
                    callback.d(wrapped)
                }
                return
            }

            callback.b(image)
        } catch (e: IllegalStateException) {
            val cameraErrorCallback = callback.a
            if (cameraErrorCallback != null) {
                val wrapped = i(
                    cameraErrorCallback.a, Y_2("Failed to acquire latest image", e))
                callback.d(wrapped)
            }
        }
    }

    /**
     * Camera-specific: runs the capture request on the target's executor and returns its tag.
     */
    override fun f(completer: W1.b_2.a_2<Any?>): Any? {
        // Type 3 queues work on F.b_2's executor d; every other type uses x0_2's executor b. The
        // completer is resolved later by that work, and the returned string serves only as its
        // tag.
        when (channelType) {
            3 -> {
                val control = target as F.b_2
                control.d.execute(A.p_2(3, control, completer))
                return "addCaptureRequestOptions"
            }
            else -> {
                val control = target as x0_2
                control.b.execute(A.C_2(18, control, completer))
                return "triggerAePrecapture"
            }
        }
    }

    /**
     * Generic callback: Success callback.
     */
    override fun onSuccess(result: Any?) {
        when (channelType) {
            0 -> {
                // Type 0 treats target as a Kotlin function and invokes it with the result.
                val callback = target as (Any?) -> Unit
                callback.invoke(result)
            }
            else -> {
                val value = result as i7.a_2?
                val firebaseMessaging = target as FirebaseMessaging
                // A null result is ignored. Otherwise value.a goes to q9.s_2.b, and only then is h
                // called on the FirebaseMessaging target.
                if (value != null) {
                    q9.s_2.b(value.a)
                    firebaseMessaging.h()
                }
            }
        }
    }

    /**
     * Generic callback: Complete callback.
     */
    override fun onComplete(result: Task<Any?>) {
        when (channelType) {
            // Type 18 ignores the task's outcome and only passes target, as an Intent, to K_2.b.
            18 -> {
                K_2.b(target as Intent)
                return
            }
            else -> {
                val callback = target as B_2
                if (result.isSuccessful) {
                    // On success the reply is callback.a with null inserted at index 0, so any
                    // elements already in that list shift right by one.
                    val wrapped = callback.a
                    wrapped.add(0, null)
                    callback.b.g(wrapped)
                } else {
                    // zf.g_2.c converts the task's exception, and zf.n_2.a turns it into the error
                    // reply sent through the same reply object.
                    val error = zf.g_2.c(result.exception)
                    val wrapped = zf.n_2.a(error)
                    callback.b.g(wrapped)
                }
            }
        }
    }

    /**
     * Generic callback: reply to a pigeon_newInstance call, reporting errors to the target's callback.
     */
    override fun g(value: Any?) {
        when (channelType) {
            // Type 19 handles AspectRatioStrategy replies; every other type runs the same logic
            // for CameraControl.
            19 -> {
                val callback = (target as Pf.v_2).b
                if (value is List<*>) {
                    // Only a list of two or more elements counts as an error, read as code,
                    // message and details; a shorter list reports nothing.
                    if (value.size > 1) {
                        val code = value[0] as String
                        val message = value[1] as String
                        val details = value[2] as String?
                        D.o_2.e(yf.z_2(code, message, details), "AspectRatioStrategy", callback)
                    }
                } else {
                    // A non-list value, including null, means the channel gave no answer, and is
                    // reported as "channel-error" with empty details.
                    G7.c_2.f(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.",
                        "", "AspectRatioStrategy", callback
                    )
                }
            }
            else -> {
                // target is cast to r_2, and its b receives any error, just as in the
                // AspectRatioStrategy branch.
                val callback = (target as r_2).b
                if (value is List<*>) {
                    if (value.size > 1) {
                        val code = value[0] as String
                        val message = value[1] as String
                        val details = value[2] as String?
                        D.o_2.e(yf.z_2(code, message, details), "CameraControl", callback)
                    }
                } else {
                    G7.c_2.f(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.",
                        "", "CameraControl", callback
                    )
                }
            }
        }
    }

    /**
     * No channelType check is made here, so any instance called through h casts its target to
     * StripeSdkModule.
     */
    override fun h(result: mb.i) {
        // Forwards the result to DordeVikSheetManager together with the target module.
        DordeVikSheetManager.d(target as StripeSdkModule, result)
    }
}
