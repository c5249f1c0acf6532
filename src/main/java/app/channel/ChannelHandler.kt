/*
 * Implements one callback object that serves many unrelated callback interfaces, with each
 * override casting target to the type its path expects. Only b reads kind. It picks a message
 * handler that casts the incoming message to a list and reads its arguments by position. The
 * handler then makes one call, wraps the outcome as a one-element success list or an error list,
 * and passes it to reply.g. The other overrides ignore kind and rely on target's runtime type, so
 * a ChannelHandler must be built with the target that matches the interface it is registered
 * under.
 */
package app.channel

import Df.v_2

import G.H0_2
import G.N_2
import G.g0_2
import G.i0_2
import G.j0_2

import I7.o_2

import I8.M_2

import Kf.g_2
import Kf.h_2

import L3.l

import M.q_2

import Mf.B_2

import N.t0_2

import Pf.B0_2
import Pf.D_2
import Pf.G0_2
import Pf.O0_2
import Pf.T_2
import Pf.e1_2
import Pf.o0_2

import X5.E_2
import X5.r_2

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.camera2.CameraCharacteristics
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.WebSettings
import android.webkit.WebView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import f1.i
import f1.p_2

import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Objects

import l3.C_2
import l3.y_2

import o3.n_2

import s3.H_2

import yf.B1_2
import yf.L_2
import yf.U_2
import yf.X0_2
import yf.f0_2
import yf.k1_2
import yf.l1_2
import yf.s1_2
import yf.z_2

import zf.Q_2
import zf.h0_2

/**
 * Shared callback implementation; [kind] selects which message handler [b] runs for [target].
 */
class ChannelHandler(@JvmField val target: Any?, @JvmField val kind: Int) :

    tf.b_2.c_2<Any?>,
    l.h_2.a_2,
    t0_2.a_2,
    t.a_2,
    E_2.b_2,
    i,
    l5.a_2,
    Vf.a_2,
    n_2.a_2,
    G7.a_2.e_2,
    tf.b_2.d_2<Any?>,
    OnCompleteListener<Any?> {
    /**
     * Returns true only when owner.q is non-null and its L.b accepts the key looked up for option.
     * If owner.j.b has no v_2 for option, the cast throws rather than returning false.
     */
    override fun C(option: o_2): Boolean {
        val owner = target as w9.a_2
        val current = owner.q
        if (current != null) {
            val key = (owner.j.b.get(option) as v_2).c
            if (current.L.b(key)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one entry per track, for track indexes 0 until group.a, each paired with that track's
     * support value. support must hold at least group.a entries. A group.a of 0 yields an empty
     * result.
     */
    override fun a(rendererIndex: Int, group: C_2, support: IntArray): M_2<*> {
        val builder = I8.v_2.a_2<Any>()
        for (trackIndex in 0 until group.a) {
            val trackSupport = support[trackIndex]
            val parameters = target as l.d_2
            builder.c(l.b_2(rendererIndex, group, trackIndex, parameters, trackSupport))
        }
        return builder.g()
    }

    override fun apply_2(input: Any?): Any {
        val state = input as H0_2
        val current = state.c()
        // Both bounds of the range must be Float, or the casts throw ClassCastException.
        val range = target as Range<*>
        val upper = range.upper as Float
        val lower = range.lower as Float
        val scaled = N.c_2.x(state.c(), range.lower as Float, range.upper as Float)
        return S.a_2(current, upper, lower, scaled)
    }

    override fun b(message: Any?, reply: tf.a_2) {
        when (kind) {
            0 -> {
                val plugin = target as Gf.b_2
                var result: ArrayList<Any?> = ArrayList()
                try {
                    val manager = plugin.e
                    // A null manager yields false. Otherwise the result is true unless querying
                    // BIOMETRIC_WEAK reports BIOMETRIC_ERROR_NO_HARDWARE, so other error codes
                    // still count as true.
                    result.add(0, manager != null && manager.a(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE)
                } catch (e: Throwable) {
                    // On failure the whole list is replaced by the wrapped error, so reply gets
                    // either the Boolean or the error, never both.
                    result = app.storage.ErrorWrapper.wrapError(e)
                }
                reply.g(result)
                return
            }

            1 -> {
                val preferences = target as Kf.a_2
                var result: ArrayList<Any?> = ArrayList()
                // Message arguments are read outside the try, as in every case, so a malformed
                // message throws here instead of producing an error reply.
                val key = (message as ArrayList<*>)[0] as String?
                try {
                    // The reply value is the Boolean returned by commit() after removing the key.
                    result.add(0, preferences.a.edit().remove(key).commit())
                } catch (e: Throwable) {
                    result = Kf.b_2.a(e)
                }
                reply.g(result)
                return
            }

            2 -> {
                val api = target as Kf.e_2
                val args = message as List<Any?>
                // The allow list may be null, but options is cast as non-null.
                val allowList = args[0] as List<String>?
                val options = args[1] as h_2
                val wrapped = try {
                    listOf(api.g(allowList, options))
                } catch (e: Throwable) {
                    // A g_2 is reported with its own code, message and details. Any other
                    // throwable reports its class name, its text, and its cause plus stack trace.
                    if (e is g_2)
                        listOf(e.code, e.message, e.details)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            5 -> {
                val api = target as B_2
                // Positions arrive as Long; a message carrying another numeric type fails the cast
                // before the try.
                val position = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    val player = api.e as l3.f_2
                    // The same object is cast to both l3.f_2 and H_2, so api.e must implement
                    // both.
                    player.a((player as H_2).g(), position)
                    listOf(null)
                } catch (e: Throwable) {
                    // A Mf.g_2 is reported with code, message and details all null; any other
                    // throwable as above.
                    if (e is Mf.g_2)
                        listOf(null, null, null)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            7 -> {
                val api = target as D_2
                val args = message as List<Any?>
                val certificateRequest = args[0] as ClientCertRequest
                val privateKey = args[1] as PrivateKey
                val chain = args[2] as List<X509Certificate>
                val wrapped = try {
                    // proceed takes an array, so the certificate list is copied into one.
                    certificateRequest.proceed(privateKey, chain.toTypedArray())
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is Pf.a_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            8 -> {
                val api = target as T_2
                val handler = (message as List<Any?>)[0] as HttpAuthHandler
                val wrapped = try {
                    handler.cancel()
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is Pf.a_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            9 -> {
                val api: o0_2 = target as G0_2
                val args = message as List<Any?>
                val sslError = args[0] as SslError
                val errorType = args[1] as Pf.H0_2
                val wrapped = try {
                    // Maps the error type to the matching SslError constant.
                    val nativeErrorCode = when (errorType.ordinal) {
                        0 -> SslError.SSL_DATE_INVALID
                        1 -> SslError.SSL_EXPIRED
                        2 -> SslError.SSL_IDMISMATCH
                        3 -> SslError.SSL_INVALID
                        4 -> SslError.SSL_NOTYETVALID
                        5 -> SslError.SSL_UNTRUSTED
                        6 -> {
                            api.a as B0_2
                            throw IllegalArgumentException("$errorType doesn't represent a native value.")
                        }

                        else -> -1
                    }
                    // The reply is a single Boolean telling whether sslError has the mapped error.
                    listOf(sslError.hasError(nativeErrorCode))
                } catch (e: Throwable) {
                    if (e is Pf.a_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            10 -> {
                val api = target as O0_2
                val args = message as List<Any?>
                val settings = args[0] as WebSettings
                val enabled = args[1] as Boolean
                val wrapped = try {
                    settings.setAllowFileAccess(enabled)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is Pf.a_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            11 -> {
                val api = target as e1_2
                val args = message as List<Any?>
                val view = args[0] as WebView
                val data = args[1] as String
                val mimeType = args[2] as String?
                val encoding = args[3] as String?
                val wrapped = try {
                    // mimeType and encoding may be null and are passed through as they are.
                    view.loadData(data, mimeType, encoding)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is Pf.a_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            20 -> {
                val manager = target as yf.C_2
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    // f() runs before the identifier is removed from d. If f throws, the entry
                    // stays in d and the error is replied.
                    manager.f()
                    manager.d.remove(identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            21 -> {
                val api = target as yf.g_2
                val args = message as List<Any?>
                val cameraInfo = args[0] as F.c_2
                val key = args[1] as CameraCharacteristics.Key<*>
                val wrapped = try {
                    listOf(api.b(cameraInfo, key))
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            23 -> {
                val api = target as yf.M_2
                val orientationManager = (message as List<Any?>)[0] as L_2
                val wrapped = try {
                    // The Int from a() is widened to Long, matching the Long form numbers take in
                    // incoming messages.
                    listOf(orientationManager.a().toLong())
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            24 -> {
                val api = target as U_2
                val analysis = (message as List<Any?>)[0] as N_2
                val wrapped = try {
                    api.b(analysis)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            25 -> {
                val api = target as f0_2
                val args = message as List<Any?>
                val factory = args[0] as j0_2
                val x = args[1] as Double
                val y = args[2] as Double
                val size = args[3] as Double
                val wrapped = try {
                    // The Double coordinates are narrowed to Float before conversion. For example,
                    // x 0.5, y 0.25 and size 0.1 give a point from factory.a(0.5f, 0.25f), and c
                    // is 0.1f.
                    val point = factory.a(x.toFloat(), y.toFloat())
                    // The returned i0_2 takes a and b from the converted point and c from size,
                    // and it is sent back as the single reply value.
                    val meteringPoint = i0_2()
                    meteringPoint.a = point.x
                    meteringPoint.b = point.y
                    meteringPoint.c = size.toFloat()
                    listOf(meteringPoint)
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            26 -> {
                val api = target as k1_2
                val provider = (message as List<Any?>)[0] as d0.g_2
                val wrapped = try {
                    provider.a.e()
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            27 -> {
                val api: X0_2 = target as s1_2
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val resolutionFilter = args[1] as a0.b_2?
                val resolutionStrategy = args[2] as a0.d_2?
                val aspectRatioStrategy = args[3] as a0.a_2?
                val wrapped = try {
                    val manager = api.a.c
                    // A null aspect ratio strategy is replaced by a0.a_2.c, while a null strategy
                    // or filter is passed on as null.
                    val ratio = aspectRatioStrategy ?: a0.a_2.c
                    // The constructor takes ratio, strategy, then filter, the reverse of the
                    // message order, which has filter at index 1 and strategy at index 2.
                    manager.a(a0.c_2(ratio, resolutionStrategy, resolutionFilter), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }

            else -> {
                // Every kind without its own branch lands here, including 3, 4, 6, 12 to 19, 22,
                // 28 and above, and negatives, so target must then be a B1_2.
                val api = target as B1_2
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    (api.a as l1_2).c.a(B1_2.a_2(api), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is z_2)
                        listOf(e.a, e.b, e.c)
                    else
                        listOf(
                            e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                }
                reply.g(wrapped)
                return
            }
        }
    }

    override fun c(bundle: Bundle?, error: r5.i?) {
        // With no activity, the method returns without setting a result or finishing.
        val activity = (target as X5.f_2).activity ?: return
        val intent: Intent = activity.intent
        // The result code is RESULT_OK only when error is null. The data intent is built from the
        // activity's current intent plus bundle and error.
        activity.setResult(
            if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            r_2.e(intent, bundle, error)
        )
        activity.finish()
    }

    override fun d(reader: t0_2) {
        val node = target as q_2
        try {
            // Only IllegalStateException is caught and logged. An NPE from requireNonNull or a
            // failure inside accept propagates to the caller.
            val image = reader.acquireLatestImage()
            if (image != null) {
                // When node.a is null the image is closed right away, so it is never left open. A
                // null image from the reader does nothing.
                if (node.a == null) {
                    g0_2.g(
                        "CaptureNode", "Postview image is closed due to request completed or aborted"
                    )
                    image.close()
                    return
                }
                val edge = node.e
                Objects.requireNonNull(edge)
                // The image is paired with the current node.a and handed to node.e.b. The image is
                // not closed here, so whoever receives it is responsible for it.
                edge.b.accept(M.h_2(node.a, image))
                return
            }
        } catch (e: IllegalStateException) {
            g0_2.d("CaptureNode", "Failed to acquire latest image of postview", e)
        }
    }

    /**
     * Forwards the event's string form together with event.a() to the target's a.
     */
    override fun e(event: l5.b_2) {
        (target as tf.d_2.b_2.a_2).a(
            event.toString(), event.a()
        )
    }

    override fun g(response: Any?) {
        val callback = (target as Pf.r_2).b
        if (response is List<*>) {
            // A list with two or more entries is an error reply of code, message and details.
            // Shorter lists are a success, which callback gets.
            if (response.size > 1) {
                // A list of exactly two entries fails at response[2] with an index error.
                val code = response[0] as String
                val errorMessage = response[1] as String
                val details = response[2] as String?
                D.o_2.e(
                    z_2(code, errorMessage, details), "CameraPermissionsError", callback
                )
            } else {
                // The success value passed to callback is Unit, wrapped in Wf.n_2.
                callback(Wf.n_2(Unit))
            }
            return
        }
        // Any reply that is not a List, including null, is treated as a failed channel connection,
        // with empty details.
        G7.c_2.f(
            "channel-error",
            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraPermissionsError.pigeon_newInstance'.",
            "", "CameraPermissionsError", callback
        )
    }

    override fun get(): Any {
        // The function's result must be a String, or the cast throws ClassCastException.
        return (target as Function0<*>).invoke() as String
    }

    /**
     * The listener is cast as nullable and then forced with !!, so a null listener throws
     * NullPointerException.
     */
    override fun invoke(listener: Any?) {
        (listener as y_2?)!!.Q((target as H_2.a_2).`this$0`.M)
    }

    // Piecewise transfer function: power segment above the threshold, linear segment below it.
    override fun j(d: Double): Double {
        // Example with a 2, b 1, c 0, d 1, e 0.5, f 0 and g 0. The branch cut is e times d, which
        // is 0.5. Input 0.81 gives sqrt(0.81) = 0.9, and input 0.25 gives 0.25 through the linear
        // branch.
        val params = target as p_2
        val divisor = params.b
        val threshold = params.e
        val linearSlope = params.d
        // The comparison uses threshold times slope, so the threshold is measured on the output of
        // the linear segment rather than on d itself.
        return if (d >= threshold * linearSlope) (Math.pow(d - params.f, 1.0 / params.a) - params.c) / divisor
        else (d - params.g) / linearSlope
    }

    override fun onComplete(task: Task<Any?>) {
        val successful = task.isSuccessful
        val callback = target as Q_2
        if (successful) {
            // The task result must be a V8.f_2.
            val converted = h0_2.f(task.result as V8.f_2)
            val results = callback.a
            // The converted value is inserted at index 0 of callback.a, and that same list, with
            // any entries it already held, is what callback.b.g receives.
            results.add(0, converted)
            callback.b.g(results)
            return
        }
        // On failure the task's exception is converted and sent through callback.b.g, while
        // callback.a is left untouched.
        val error = zf.g_2.c(task.exception)
        callback.b.g(zf.n_2.a(error))
    }
}
