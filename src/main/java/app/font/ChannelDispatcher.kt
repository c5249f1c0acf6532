/*
 * Routes many unrelated callbacks through one class: the constructor fixes a `delegate` value and
 * a `mode` number, and each callback method casts `delegate` to the one type it needs. Only `b`
 * and `g` branch on `mode`; every other method ignores it, so a given instance is usable only for
 * the callbacks whose casts its delegate satisfies, and any other callback throws
 * ClassCastException. `b` decodes a list message, runs one call and answers through `reply.g` with
 * a one-element list on success or a three-element error list. `g` reads such replies: a list
 * longer than one entry is an error, and a non-list reply is a failed channel. No state is shared
 * beyond the two constructor fields, and no call order is needed.
 */
package app.font

import N.t0_2

import android.hardware.biometrics.BiometricManager
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.view.Display
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView

import com.google.android.gms.tasks.OnFailureListener
import com.reactnativestripesdk.CollectBankAccountLauncherManager
import com.reactnativestripesdk.StripeSdkModule

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.pow

import Df.z_2
import yf.B0_2
import yf.l1_2
import z.Z0_2

/**
 * One class serving many small callbacks: [mode] selects the callback that runs and
 * [delegate] holds the value it works on.
 */
class ChannelDispatcher(@JvmField val delegate: Any?, @JvmField val mode: Int) :
        tf.b_2.d_2<Any?>,
        tf.b_2.c_2<Any?>,
        R6.b_2.a_2<Any?>,
        Qf.b_2.b_3,
        mb.j_2,
        f1.i,
        H8.d_2,
        W1.b_2.c_2<Any?>,
        OnFailureListener,
        ma.g_2<Any?>,
        Vf.a_2,
        o3.n_2.a_2,
        G7.a_2.d_2<Any?, Any?>,
        t0_2.a_2 {

    /**
     * Stores `name` as the delegate with mode 0, which is the branch of `g` that reads the
     * delegate as a String and passes it to `z_2.a` when the reply is not a list.
     */
    constructor(owner: re.q0_2, name: String) : this(name, 0)

    /**
     * Returns true when the view is an instance of at least one class in the delegate array. An
     * empty array gives false, and so does a null view, because `isInstance(null)` is false for
     * every class.
     */
    override fun a(view: View?) =
            (delegate as Array<Class<*>>).any { it.isInstance(view) }

    // Passes the value through unchanged.
    override fun apply_2(value: Any?): Any? = value

    /**
     * Each branch turns an exception thrown by its work into a list passed to `reply.g`, so the
     * caller gets an answer on failure too. The casts that decode `message` sit outside the try
     * blocks, so a message of the wrong shape throws out of this method and no reply is sent.
     */
    override fun b(message: Any?, reply: tf.a_2) {
        // Modes with no branch here, including 0, 5 and 6, fall through to the `else` case and
        // require a `yf.h0_2` delegate.
        when (mode) {
            1 -> {
                val api = delegate as Gf.b_2
                var wrapped = ArrayList<Any?>()
                try {
                    val types: ArrayList<Any?>?
                    if (api.e == null) {
                        // When `api.e` is null the reply is `[null]`, not an empty list.
                        types = null
                    } else {
                        types = ArrayList()
                        // Each strength is added only when its check returns BIOMETRIC_SUCCESS, in
                        // the order WEAK then STRONG. If both pass the reply is `[[WEAK,
                        // STRONG]]`; if only the strong check passes it is `[[STRONG]]`; if
                        // neither passes it is `[[]]`.
                        if (api.e.a(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                            types.add(Gf.c_2.a_2.WEAK)
                        }
                        if (api.e.a(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                            types.add(Gf.c_2.a_2.STRONG)
                        }
                    }
                    wrapped.add(0, types)
                } catch (exception: Throwable) {
                    // On any throwable the whole list is replaced by the one that `Gf.c_2.a`
                    // returns for the exception.
                    wrapped = Gf.c_2.a(exception)
                }

                reply.g(wrapped)
            }

            2 -> {
                val api = delegate as Kf.a_2
                var wrapped = ArrayList<Any?>()
                // The message must be an ArrayList with at least two entries, and each must be a
                // String or null.
                val args = message as ArrayList<*>
                val key = args[0] as String?
                val value = args[1] as String?
                try {
                    wrapped.add(0, api.d(key, value))
                } catch (exception: Throwable) {
                    wrapped = Kf.b_2.a(exception)
                }

                reply.g(wrapped)
            }

            3 -> {
                val api = delegate as Kf.e_2
                val args = message as List<Any?>
                val key = args[0] as String
                val value = args[1] as Long
                val options = args[2] as Kf.h_2
                // A successful call replies `[null]`, and the call's own return value is not sent.
                val wrapped = try {
                    api.i(key, value, options)
                    listOf(null)
                } catch (exception: Throwable) {
                    // A `Kf.g_2` exception yields a three-element list of nulls, while any other
                    // exception yields its simple class name, its `toString()`, and its cause
                    // followed by its stack trace.
                    if (exception is Kf.g_2) {
                        listOf(null, null, null)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            4 -> {
                val api = delegate as Mf.B_2
                // Here the success reply carries the value that `api.f()` returns, so the reply is
                // a one-element list holding that result.
                val wrapped = try {
                    listOf(api.f())
                } catch (exception: Throwable) {
                    if (exception is Mf.g_2) {
                        listOf(null, null, null)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            7 -> {
                // The handler comes in as the first message entry, not from the delegate, so this
                // mode works whatever the delegate holds.
                val args = message as List<Any?>
                val handler = args[0] as SslErrorHandler
                val wrapped = try {
                    handler.cancel()
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        // A `Pf.a_2` exception contributes its own three fields in order, and the
                        // same rule applies in modes 8, 9 and 10.
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            8 -> {
                val args = message as List<Any?>
                val client = args[0] as Pf.K0_2.b_2
                val enabled = args[1] as Boolean
                val wrapped = try {
                    // Writes the flag straight into the client object taken from the message.
                    client.c = enabled
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            9 -> {
                val args = message as List<Any?>
                val settings = args[0] as WebSettings
                val enabled = args[1] as Boolean
                val wrapped = try {
                    // Calls the WebView settings method with the flag from the message.
                    settings.setGeolocationEnabled(enabled)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            10 -> {
                val args = message as List<Any?>
                val view = args[0] as WebView
                val url = args[1] as String
                val headers = args[2] as Map<String, String>
                val wrapped = try {
                    // Loads the URL with the extra request headers taken from the third message
                    // entry, which must be a Map of String to String.
                    view.loadUrl(url, headers)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Pf.a_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            21 -> {
                // The delegate is cast to `yf.i` and held under its declared type `yf.o0_2`.
                val api: yf.o0_2 = delegate as yf.i
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val wrapped = try {
                    // Passes the hardware-level characteristic key together with the identifier
                    // from the message.
                    api.a.c.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            22 -> {
                val api: yf.t0_2 = delegate as yf.t_2
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val lens = args[1] as yf.b0_2?
                val cameraInfo = args[2] as G.u_2?
                val wrapped = try {
                    // Builds a `G.v_2` from the lens value and the camera info, then passes it
                    // with the identifier.
                    val manager = api.a.c
                    val builder = G.v_2.a_2()
                    // `filters` is the builder's own set, not a copy, so anything that
                    // `builder.a(int)` adds to it is part of the set passed at the end. As a
                    // LinkedHashSet it keeps insertion order and drops duplicates.
                    val filters: LinkedHashSet<G.s_2> = builder.a
                    if (lens != null) {
                        // Ordinals 0, 1 and 2 are passed through unchanged and ordinal 3 is passed
                        // as -1. A null lens or any other ordinal adds nothing.
                        when (lens.ordinal) {
                            0 -> builder.a(0)
                            1 -> builder.a(1)
                            2 -> builder.a(2)
                            3 -> builder.a(-1)
                        }
                    }
                    // A null camera info adds no entry, so with a null lens as well the set stays
                    // as the builder made it.
                    if (cameraInfo != null) {
                        filters.add(yf.s_2(cameraInfo))
                    }
                    manager.a(G.v_2(filters), identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            23 -> {
                val api: B0_2 = delegate as yf.N_2
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val cameraInfo = args[1] as G.u_2
                val x = args[2] as Double
                val y = args[3] as Double
                val wrapped = try {
                    val registrar: l1_2 = api.a
                    val manager = registrar.c
                    val display: Display? = registrar.u()
                    // With no display the thrown IllegalStateException is caught below and, not
                    // being `yf.z_2`, becomes a reply such as `["IllegalStateException",
                    // "java.lang.IllegalStateException: A Display could not be retrieved.",
                    // "Cause: null, Stacktrace: …"]`.
                    if (display == null) {
                        throw IllegalStateException("A Display could not be retrieved.")
                    }
                    // The Double coordinates from the message are narrowed to Float, so digits
                    // beyond Float precision are lost.
                    manager.a(G.F_2(display, cameraInfo, x.toFloat(), y.toFloat()), identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }

            else -> {
                // The default branch creates a fresh `yf.h0_2.a_2` around the delegate on every
                // call and passes it with the identifier.
                val api = delegate as yf.h0_2
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val wrapped = try {
                    (api.a as l1_2).c.a(yf.h0_2.a_2<Any?>(api), identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is yf.z_2) {
                        listOf(exception.a, exception.b, exception.c)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " +
                                        exception.cause +
                                        ", Stacktrace: " +
                                        Log.getStackTraceString(exception)
                        )
                    }
                }

                reply.g(wrapped)
            }
        }
    }

    // Nothing to do with the result.
    override fun c(result: I7.o_2?) {}

    /**
     * Takes the newest image from the reader and passes a non-null one to `control.c.b`. A null
     * image does nothing.
     */
    override fun d(reader: t0_2) {
        val control = delegate as Z0_2
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                control.c.b(image)
                return
            }
        } catch (exception: IllegalStateException) {
            // Only IllegalStateException is caught here, and its message goes to `G.g0_2.c` under
            // the "ZslControlImpl" tag. Any other exception leaves this method.
            G.g0_2.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + exception.message)
        }
    }

    /**
     * Calls `uploader.c.b` with the value 1 once for each element that `uploader.b.k()` returns,
     * and then returns null.
     */
    override fun e(): Any? {
        val uploader = delegate as P6.m_2
        for (context in uploader.b.k()) {
            uploader.c.b(context, 1)
        }
        return null
    }

    /**
     * Stores the completer in the shared AtomicReference, replacing any earlier one, and returns
     * the fixed label string.
     */
    override fun f(completer: W1.b_2.a_2<Any?>?): Any? {
        (delegate as AtomicReference<Any?>).set(completer)
        return "acquireInputBuffer"
    }

    // Handles the reply to a pigeon_newInstance call.
    override fun g(response: Any?) {
        when (mode) {
            // A list of one entry or fewer counts as success and returns normally. A longer list
            // is read as code, message and details and thrown as `z_2.a_2`.
            0 -> {
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String?
                        val errorMessage = response[1] as String?
                        val details = response[2]
                        throw z_2.a_2(code, errorMessage, details)
                    }
                } else {
                    // Any non-list response, including null, throws z_2.a's error for the name
                    // given at construction.
                    throw z_2.a(delegate as String?)
                }
            }

            // Mode 6 and the camera modes below handle replies in the same way. A list with more
            // than one entry becomes an error object passed to the helper together with the type
            // name and the delegate's callback `b`. A list with one entry or fewer does nothing
            // here.
            6 -> {
                val isList = response is List<*>
                val callback = (delegate as Pf.w_2).b
                if (isList) {
                    val list = response as List<*>
                    // The code and message entries are cast to non-null String, so a null in
                    // either of them throws before the callback is reached.
                    if (list.size > 1) {
                        val code = list[0] as String
                        val errorMessage = list[1] as String
                        val details = list[2] as String?
                        F1.B_2.j(Pf.a_2(code, errorMessage, details), "CookieManager", callback)
                    }
                } else {
                    // A non-list reply, including null, reports a "channel-error" that names the
                    // channel, with empty details.
                    Ca.g_2.f(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                            "",
                            "CookieManager",
                            callback
                    )
                }
            }

            // Modes 24, 26, 27 and the default branch differ only in the delegate type, the type
            // name and the channel name. They wrap errors as `yf.z_2` and pass them to `D.o_2.e`,
            // unlike mode 6.
            24 -> {
                val isList = response is List<*>
                val callback = (delegate as Pf.s_2).b
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val errorMessage = list[1] as String
                        val details = list[2] as String?
                        D.o_2.e(yf.z_2(code, errorMessage, details), "ImageCapture", callback)
                    }
                } else {
                    G7.c_2.f(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ImageCapture.pigeon_newInstance'.",
                            "",
                            "ImageCapture",
                            callback
                    )
                }
            }

            26 -> {
                val isList = response is List<*>
                val callback = (delegate as Pf.o_2).b
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val errorMessage = list[1] as String
                        val details = list[2] as String?
                        D.o_2.e(yf.z_2(code, errorMessage, details), "QualitySelector", callback)
                    }
                } else {
                    G7.c_2.f(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.QualitySelector.pigeon_newInstance'.",
                            "",
                            "QualitySelector",
                            callback
                    )
                }
            }

            27 -> {
                val isList = response is List<*>
                val callback = (delegate as Pf.t_2).b
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val errorMessage = list[1] as String
                        val details = list[2] as String?
                        D.o_2.e(yf.z_2(code, errorMessage, details), "ResolutionStrategy", callback)
                    }
                } else {
                    G7.c_2.f(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_newInstance'.",
                            "",
                            "ResolutionStrategy",
                            callback
                    )
                }
            }

            else -> {
                val isList = response is List<*>
                val callback = (delegate as Pf.y_2).b
                if (isList) {
                    val list = response as List<*>
                    if (list.size > 1) {
                        val code = list[0] as String
                        val errorMessage = list[1] as String
                        val details = list[2] as String?
                        D.o_2.e(yf.z_2(code, errorMessage, details), "ZoomState", callback)
                    }
                } else {
                    G7.c_2.f(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ZoomState.pigeon_newInstance'.",
                            "",
                            "ZoomState",
                            callback
                    )
                }
            }
        }
    }

    /**
     * Runs the delegate function each time it is called, with no caching. A result that is neither
     * null nor a String throws ClassCastException.
     */
    override fun get(): Any? = (delegate as Function0<*>).invoke() as String?

    override fun h(result: mb.i) {
        CollectBankAccountLauncherManager.e(delegate as StripeSdkModule, result)
    }

    /**
     * Casts the incoming listener and passes the delegate to its `n` method, so the listener's
     * type is checked at call time.
     */
    override fun invoke(listener: Any?) {
        (listener as l3.y_2).n(delegate as I8.M_2<*>)
    }

    // Piecewise transfer function: a power curve above the threshold, linear below it.
    override fun j(x: Double): Double {
        // The bare cast smart-casts `delegate` to `f1.p_2` for the rest of the method.
        delegate as f1.p_2
        val scale = delegate.b
        // Inputs from the threshold `e` upward take the power branch, and inputs below it take the
        // linear branch. For example, with b=2, c=1, a=2, f=0 and e=0.5, an input of 1 gives
        // (2·1+1)² = 9.
        if (x >= delegate.e) {
            // When `scale * x + c` is negative and the exponent is not a whole number, `pow`
            // returns NaN.
            return (scale * x + delegate.c).pow(delegate.a) + delegate.f
        } else {
            // For example, with d=0.5 and g=0.1, an input of 0.2 gives 0.5·0.2+0.1 = 0.2.
            return delegate.d * x + delegate.g
        }
    }

    /**
     * Creates an instance with the no-argument constructor held as the delegate and wraps every
     * reflective failure in a RuntimeException.
     */
    override fun k(): Any? {
        val constructor = delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (exception: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + pa.a_2.b(constructor) + "' with no args", exception)
        } catch (exception: InvocationTargetException) {
            // The wrapped cause is taken from the InvocationTargetException, so callers see the
            // exception the constructor itself threw rather than the reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '" + pa.a_2.b(constructor) + "' with no args", exception.cause)
        } catch (exception: IllegalAccessException) {
            throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    exception
            )
        }
    }

    /**
     * The exception passed in is not logged. The method writes a fixed log line and then reports
     * `errorWhileAcquiringPosition` through the delegate's `e`.
     */
    override fun onFailure(exception: Exception) {
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        delegate as l5.a_2
        delegate.e(l5.b_2.errorWhileAcquiringPosition)
    }
}
