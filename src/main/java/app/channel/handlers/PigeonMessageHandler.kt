/*
 * Routes callbacks from several plugins through one class: each instance pairs an arbitrary
 * delegate with an integer messageType, and each method casts delegate to the type its case
 * expects before acting. Message cases in b take a positional argument list, make one platform or
 * delegate call, and answer through reply.g with either the single result or an error triple of
 * code, message and details. The completion and failure callbacks (onComplete, onFailure, g) turn
 * task or reply outcomes into calls on the delegate's own result objects. The cast depends only on
 * messageType, so a delegate of the wrong type is not caught when the object is built; it fails
 * with ClassCastException at the first call that casts it.
 */
package app.channel.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.util.Rational
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.ClearTokenRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import io.flutter.view.TextureRegistry
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.launch
import yf.A1_2
import yf.C_2
import yf.D0_2
import yf.P_2
import yf.i0_2
import yf.q0_2
import yf.t1
import yf.z1_2
import zf.S_2
import Pf.K0_2
import Ef.t_2
import Ff.p_2
import G.X_2
import I7.G_2
import V8.E_2
import V8.I_2
import X.q_2
import Ya.D_2
import l3.y_2
import q9.M_2
import e0.w_2

/**
 * Shared callback object for several plugins; [messageType] selects which
 * callback [delegate] belongs to.
 */
class PigeonMessageHandler(
    @JvmField val delegate: Any,
    @JvmField val messageType: Int
) :
    OnFailureListener,
    tf.b_2.c_2<Any?>,
    Ff.l.c_2,
    W1.b_2.c_2<Any?>,
    Vf.a_2,
    OnCompleteListener<Any?>,
    o3.n_2.a_2,
    tf.b_2.d_2<Any?>
{

    // The callback a pigeon_newInstance reply is handed to; it is held as delegate.
    val callback: Any
        get() = delegate

    /**
     * Sends a path to the delegate's e, first passing it through c.a when a pending call carries
     * limits. The pending call D is read while holding the lock E, so it cannot be swapped during
     * the read. The c.a call then runs outside the lock.
     */
    override fun a(
        path: String?
    ) {
        val imageDelegate: Ff.l = this.delegate as Ff.l
        val maxSize: p_2.g_2?
        synchronized(imageDelegate.E) {
            // D may be null when no call is pending, and its a may be null too; either case leaves
            // maxSize null and skips the c.a step.
            val pendingCall: Ff.l.d_2? = imageDelegate.D
            maxSize = pendingCall?.a
        }
        if (maxSize != null) {
            val maxWidth = maxSize.a
            val maxHeight = maxSize.b
            val imageQuality = maxSize.c.toInt()
            val resizedPath = imageDelegate.c.a(path, maxWidth, maxHeight, imageQuality)
            // When c.a returns a different non-null path, the input file is deleted, so only the
            // returned file is handed on. A null result keeps the input file, and e still receives
            // null.
            if (resizedPath != null && resizedPath != path) {
                File(path!!).delete()
            }
            imageDelegate.e(resizedPath)
            return
        }
        // With no limits, the path goes to e unchanged, including a null path.
        imageDelegate.e(path)
    }

    /**
     * Dispatches on messageType. Synchronous cases call reply.g once before returning. Cases 3 and
     * 20, and the default case, give reply to a listener that answers after the asynchronous work
     * finishes, so those cases return before any reply is sent.
     */
    override fun b(
        message: Any?,
        reply: tf.a_2
    ) {
        when (this.messageType) {
            2-> {
                // While the delegate's f is still null, a Df.z_2.a_2 is thrown. The catch below
                // turns it into an error list through Df.z_2.b, so the caller receives a
                // structured error instead of a crash.
                val controller: Df.i = this.delegate as Df.i
                var wrapped: ArrayList<Any?> = ArrayList()
                try {
                    val googleMap: G7.a_2? = controller.f
                    if (googleMap == null) {
                        throw Df.z_2.a_2(
                            "GoogleMap uninitialized",
                            "getVisibleRegion called prior to map initialization",
                            null)
                    }
                    val projection: D.x_2 = googleMap.c()
                    val visibleRegion: G_2
                    try {
                        // RemoteException is checked. Rethrowing it wrapped in I7.x_2 lets the
                        // outer Throwable catch report it like any other failure.
                        visibleRegion = (projection.b as H7.d_2).i0()
                    } catch (error: RemoteException) {
                        throw I7.x_2(error)
                    }
                    // On success the reply is a one-element list holding Df.f_2.m applied to the
                    // region's e.
                    wrapped.add(0, Df.f_2.m(visibleRegion.e))
                } catch (error: Throwable) {
                    wrapped = Df.z_2.b(error)
                }
                reply.g(wrapped)
            }
            3-> {
                // The only argument is the token string. reply is wrapped in Ef.n_2 with tag 0,
                // and the success and failure listeners on the clearToken task answer through that
                // wrapper later.
                val token: String = (message as List<Any?>).get(0) as String
                val callback = Ef.n_2(reply, 0)
                val signIn: t_2.a_2 = this.delegate as t_2.a_2
                val context: Context = signIn.a
                signIn.b.c(context)
                    .clearToken(ClearTokenRequest(token, null))
                    .addOnSuccessListener(Af.j_2(callback, 2))
                    .addOnFailureListener(Af.k_2(callback, 3))
            }
            5-> {
                val preferences: Kf.a_2 = this.delegate as Kf.a_2
                var wrapped: ArrayList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val key: String? = args.get(0) as String?
                val values: List<Any?>? = args.get(1) as List<Any?>?
                try {
                    // The stored string is a fixed prefix followed by the b.a result for values,
                    // so the list is saved under key as one string entry. The Boolean that commit
                    // returns becomes the reply.
                    wrapped.add(0, preferences.a.edit()
                        .putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + preferences.b.a(values))
                        .commit())
                } catch (error: Throwable) {
                    // Any throwable, including a failed cast of the arguments above the try, is
                    // not caught here because those casts run earlier. Only failures inside the
                    // edit chain become the Kf.b_2.a error list.
                    wrapped = Kf.b_2.a(error)
                }
                reply.g(wrapped)
            }
            6-> {
                val api: Lf.b_2 = this.delegate as Lf.b_2
                var wrapped: ArrayList<Any?> = ArrayList()
                val argument: String? = (message as ArrayList<Any?>).get(0) as String?
                try {
                    // The reply is whatever api.b returns for the single argument, wrapped in a
                    // one-element list.
                    wrapped.add(0, api.b(argument))
                } catch (error: Throwable) {
                    wrapped = Lf.a_2.a(error)
                }
                reply.g(wrapped)
            }
            8-> {
                val args: List<Any?> = message as List<Any?>
                val cookieManager: CookieManager = args.get(0) as CookieManager
                val webView: WebView = args.get(1) as WebView
                val accept: Boolean = args.get(2) as Boolean
                var wrapped: List<Any?>
                try {
                    // This setting applies to the given WebView only, so each WebView needs its
                    // own call.
                    cookieManager.setAcceptThirdPartyCookies(webView, accept)
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    // A Pf.a_2 carries its own code, message and details in a, b and c and is sent
                    // as they stand. Any other throwable becomes its simple class name, its
                    // toString, and a string holding the cause plus the stack trace. Every error
                    // reply is therefore a three-element list, while success is a one-element
                    // list.
                    wrapped = if (error is Pf.a_2) {
                            listOf(error.a, error.b, error.c)
                        } else {
                            listOf(
                                error.javaClass.simpleName,
                                error.toString(),
                                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                            )
                        }
                }
                reply.g(wrapped)
            }
            9-> {
                val request: PermissionRequest = (message as List<Any?>).get(0) as PermissionRequest
                var wrapped: List<Any?>
                try {
                    // Success is listOf(null), a single element, which keeps it distinct from the
                    // three-element error list built below.
                    request.deny()
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    wrapped = if (error is Pf.a_2) {
                        listOf(error.a, error.b, error.c)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                        )
                    }
                }
                reply.g(wrapped)
            }
            10-> {
                val args: List<Any?> = message as List<Any?>
                val view: View = args.get(0) as View
                val x: Long = args.get(1) as Long
                val y: Long = args.get(2) as Long
                var wrapped: List<Any?>
                try {
                    // x and y arrive as Long and toInt keeps only the low 32 bits, so out-of-range
                    // values wrap. For example, 4294967297 becomes 1, and the view scrolls by one
                    // pixel.
                    view.scrollBy(x.toInt(), y.toInt())
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    wrapped = if (error is Pf.a_2) {
                        listOf(error.a, error.b, error.c)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                        )
                    }
                }
                reply.g(wrapped)
            }
            11-> {
                val args: List<Any?> = message as List<Any?>
                val chromeClient: K0_2.b_2 = args.get(0) as K0_2.b_2
                val enabled: Boolean = args.get(1) as Boolean
                var wrapped: List<Any?>
                try {
                    // The flag is written straight into the field g of the client passed in;
                    // delegate is not used by this case.
                    chromeClient.g = enabled
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    wrapped = if (error is Pf.a_2) {
                        listOf(error.a, error.b, error.c)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.g(wrapped)
            }
            12-> {
                val args: List<Any?> = message as List<Any?>
                val webSettings: WebSettings = args.get(0) as WebSettings
                val enabled: Boolean = args.get(1) as Boolean
                var wrapped: List<Any?>
                try {
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(enabled)
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    wrapped = if (error is Pf.a_2) {
                            listOf(error.a, error.b, error.c)
                        } else {
                            listOf(
                                error.javaClass.simpleName,
                                error.toString(),
                                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                            )
                        }
                }
                reply.g(wrapped)
            }
            13-> {
                val webView: WebView = (message as List<Any?>).get(0) as WebView
                var wrapped: List<Any?>
                try {
                    // The reply carries the Boolean from canGoBack as its single element.
                    wrapped = listOf(webView.canGoBack())
                } catch (error: Throwable) {
                    wrapped = if (error is Pf.a_2) {
                            listOf(error.a, error.b, error.c)
                        } else {
                            listOf(
                                error.javaClass.simpleName,
                                error.toString(),
                                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                            )
                        }
                }
                reply.g(wrapped)
            }
            15-> {
                // This case replies with a map instead of a list: the key result holds null on
                // success, and the key error holds Ye.a_2.a of the failure. Only Error and
                // RuntimeException are caught, which covers the explicit NullPointerException, the
                // !! checks and failed casts.
                val videoPlayer: Rf.a_2 = this.delegate as Rf.a_2
                val map: HashMap<String, Any?> = HashMap()
                try {
                    val sizeMessage: Ye.a_2.l? = (message as ArrayList<Any?>).get(0) as Ye.a_2.l?
                    if (sizeMessage == null) {
                        throw NullPointerException("messageArg unexpectedly null.")
                    }
                    // Each of a, b and c must be non-null; a null one throws NullPointerException
                    // through !!, which is reported under error. The values are narrowed with
                    // toInt.
                    val textureId: Int = sizeMessage.a!!.toInt()
                    val width: Int = sizeMessage.b!!.toInt()
                    val height: Int = sizeMessage.c!!.toInt()
                    // A texture id with no entry in d returns null. The size change is then
                    // skipped, and the reply still reports success.
                    val producer: TextureRegistry.SurfaceProducer? = videoPlayer.d.get(textureId)
                    if (producer != null) {
                        producer.setSize(width, height)
                    }
                    map.put("result", null)
                    reply.g(map)
                } catch (error: Error) {
                    map.put("error", Ye.a_2.a(error))
                    reply.g(map)
                } catch (error: RuntimeException) {
                    map.put("error", Ye.a_2.a(error))
                    reply.g(map)
                }
            }
            20-> {
                val args: List<Any?> = message as List<Any?>
                val cameraControl: G.n_2 = args.get(0) as G.n_2
                val torchEnabled: Boolean = args.get(1) as Boolean
                // reply is wrapped in Ef.n_2 with tag 1. The future from cameraControl.j gets a
                // listener that M8.c_2.a_2 builds around e7.n_2. The listener runs on the main
                // executor of cameraControlApi.a.g, so the reply is sent on that thread once the
                // future completes.
                val callback = Ef.n_2(reply, 1)
                val cameraControlApi: q0_2 = this.delegate as yf.m_2
                val future: ListenableFuture<*> = cameraControl.j(torchEnabled)
                val futureCallback = e7.n_2(callback, 11)
                val mainExecutor: Executor = h2.a_2.getMainExecutor(cameraControlApi.a.g)
                future.addListener(M8.c_2.a_2(future, futureCallback), mainExecutor)
            }
            22-> {
                val recorderApi: D0_2 = this.delegate as P_2
                val args: List<Any?> = message as List<Any?>
                val identifier: Long = args.get(0) as Long
                val quality: z1_2 = args.get(1) as z1_2
                var wrapped: List<Any?>
                try {
                    // An e0.e_2 built from the quality that P_2.b maps is stored through
                    // recorderApi.a.c.a under the identifier the caller supplied. The reply itself
                    // carries only null.
                    val instanceManager: C_2 = recorderApi.a.c
                    val videoQuality: e0.j_2 = P_2.b(quality)
                    instanceManager.a(e0.e_2(videoQuality, 2), identifier)
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    // The error list has the same three-element shape as the cases above, but the
                    // type passed through unchanged here is yf.z_2.
                    wrapped = if (error is yf.z_2) {
                            listOf(error.a, error.b, error.c)
                        } else {
                            listOf(
                                error.javaClass.simpleName,
                                error.toString(),
                                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                    error
                                )
                            )
                        }
                }
                reply.g(wrapped)
            }
            23-> {
                val args: List<Any?> = message as List<Any?>
                val imageCapture: X_2 = args.get(0) as X_2
                val rotation: Long = args.get(1) as Long
                var wrapped: List<Any?>
                try {
                    val newRotation: Int = rotation.toInt()
                    val oldRotation: Int = imageCapture.m()
                    // Rotate the crop aspect ratio when the rotation turns by a quarter.
                    if (imageCapture.D(newRotation) && imageCapture.v != null) {
                        // The values from u7.b_2.p are compared with 90 and 270, so a quarter turn
                        // in either direction swaps numerator and denominator. For example, if p
                        // gives 0 for the old rotation and 90 for the new one, the delta is 90 and
                        // a 4/3 ratio becomes 3/4. If p gives 0 and 180, the delta is 180 and the
                        // ratio stays 4/3.
                        val oldDegrees: Int = u7.b_2.p(oldRotation)
                        val degreesDelta: Int = Math.abs(u7.b_2.p(newRotation) - oldDegrees)
                        var aspectRatio = imageCapture.v
                        // For any delta other than 90 or 270, a new Rational with the same
                        // numerator and denominator is stored, so the value is unchanged.
                        if (degreesDelta != 90 && degreesDelta != 270) {
                            aspectRatio = Rational(aspectRatio.numerator, aspectRatio.denominator)
                        } else if (aspectRatio != null) {
                            aspectRatio = Rational(aspectRatio.denominator, aspectRatio.numerator)
                        }
                        imageCapture.v = aspectRatio
                    }
                    wrapped = listOf(null)
                } catch (error: Throwable) {
                    wrapped = if (error is yf.z_2) {
                        listOf(error.a, error.b, error.c)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                        )
                    }
                }
                reply.g(wrapped)
            }
            24-> {
                val pendingRecordingApi: i0_2 = this.delegate as i0_2
                val args: List<Any?> = message as List<Any?>
                val pendingRecording: w_2 = args.get(0) as w_2
                val listener: A1_2 = args.get(1) as A1_2
                var wrapped: List<Any?>
                try {
                    // The reply is the value pendingRecordingApi.a returns for the recording and
                    // its listener.
                    wrapped = listOf(pendingRecordingApi.a(pendingRecording, listener))
                } catch (error: Throwable) {
                    wrapped = if (error is yf.z_2) {
                        listOf(error.a, error.b, error.c)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                        )
                    }
                }
                reply.g(wrapped)
            }
            26-> {
                val strategy: a0.d_2 = (message as List<Any?>).get(0) as a0.d_2
                var wrapped: List<Any?>
                try {
                    // The integer b of the strategy maps to a t1 entry: 0 through 4 each have
                    // their own constant, and anything else becomes UNKNOWN. For example, 3 gives
                    // CLOSEST_LOWER_THEN_HIGHER and 7 gives UNKNOWN.
                    val fallbackRule: Int = strategy.b
                    wrapped = listOf(
                        when (fallbackRule) {
                            0 -> t1.NONE
                            1 -> t1.CLOSEST_HIGHER_THEN_LOWER
                            2 -> t1.CLOSEST_HIGHER
                            3 -> t1.CLOSEST_LOWER_THEN_HIGHER
                            4 -> t1.CLOSEST_LOWER
                            else -> t1.UNKNOWN
                        }
                    )
                } catch (error: Throwable) {
                    wrapped = if (error is yf.z_2) {
                        listOf(error.a, error.b, error.c)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                        )
                    }
                }
                reply.g(wrapped)
            }
            else-> {
                // The arguments are positional: app, then the credential arguments, then item.
                // zf.Z_2 bundles the still-empty reply list with reply, so later steps can fill
                // the list and send it.
                val wrapped: ArrayList<Any?> = ArrayList()
                val args: ArrayList<Any?> = message as ArrayList<Any?>
                val app: zf.n_2.a_2? = args.get(0) as zf.n_2.a_2?
                val credentialArgs: zf.n_2.w_2? = args.get(1) as zf.n_2.w_2?
                val item: String? = args.get(2) as String?
                val result = zf.Z_2(wrapped, reply)
                // If zf.k_2.c throws p9.a_2 for app, the error goes out through result.a and the
                // method returns before any task starts.
                val auth: V8.x_2 = try {
                    zf.k_2.c(app)
                } catch (error: p9.a_2) {
                    result.a(error)
                    return
                }
                // The credential is built from credentialArgs.a and credentialArgs.b. The task
                // from auth.a answers later through its completion listener z.Z_2, which is given
                // result and tag 1.
                val credential = E_2.M0(credentialArgs!!.a, credentialArgs.b)
                auth.a(I_2(credential), item).addOnCompleteListener(z.Z_2(result, 1))
            }
        }
    }

    /**
     * Gets the view model from the activity's b.value and launches h_2 with challengeResult in the
     * scope that androidx.lifecycle.h0_2.a returns for that model. This method returns at once;
     * the launched work runs in that scope.
     */
    fun collectChallenge(challengeResult: Ca.m_2) {
        val viewModel: Ca.j_2 =
            (this.delegate as IntentConfirmationChallengeActivity).b.value as Ca.j_2
        androidx.lifecycle.h0_2.a(viewModel).launch(
            block = com.stripe.android.challenge.confirmation.h_2(viewModel, challengeResult, null)
        )
    }

    /**
     * Stores completer in the delegate's p, so the future can be completed later from outside this
     * call. The return value is only a string naming the future by its hash code.
     */
    override fun f(
        completer: W1.b_2.a_2<Any?>
    ): Any? {
        val future: q_2.a_2 = this.delegate as q_2.a_2
        future.p = completer
        return "SettableFuture hashCode: " +
                future.hashCode()
    }

    /**
     * Handles the reply to a pigeon_newInstance call. Type 21 reports under the label CameraSize,
     * and every other type reports under Recorder, each to the b of its own delegate type.
     */
    override fun g( response: Any? ) {
        when (this.messageType) {
            21->{
                val callback = (this.delegate as Pf.f_2).b
                if (response is List<*>){
                    // A list with more than one entry is read as code, message and details, and a
                    // yf.z_2 built from them goes to D.o_2.e. A list with zero or one entry leads
                    // to no callback at all.
                    if (response.size > 1){
                        val code: String = response.get(0) as String
                        val errorMessage: String = response.get(1) as String
                        val details: String? = response.get(2) as String?
                        D.o_2.e(yf.z_2(code, errorMessage, details), "CameraSize", callback)
                    }
                } else {
                    // A reply that is not a list is reported as channel-error, with a message
                    // naming the channel and empty details.
                    G7.c_2.f(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraSize.pigeon_newInstance'.",
                        "",
                        "CameraSize",
                        callback
                    )
                }
            }
            else->{
                val callback = (this.delegate as Pf.u_2).b
                if (response is List<*>){
                    if (response.size > 1){
                        val code: String = response.get(0) as String
                        val errorMessage: String = response.get(1) as String
                        val details: String? = response.get(2) as String?
                        D.o_2.e(yf.z_2(code, errorMessage, details), "Recorder", callback)
                    }
                } else {
                    G7.c_2.f(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_newInstance'.",
                        "",
                        "Recorder",
                        callback
                    )
                }
            }
        }
    }

    /**
     * Type 16 returns a network label from the delegate's a; every other type invokes the delegate
     * as a Function0 and casts its result to String?.
     */
    override fun get(): Any? {
        when (this.messageType) {
            16 -> {
                val activeNetworkInfo: NetworkInfo? = (this.delegate as D_2).a.getActiveNetworkInfo()
                val networkType: String?
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    val type: Int = activeNetworkInfo.type
                    val connection: D_2.a_2
                    if (type != ConnectivityManager.TYPE_MOBILE) {
                        connection = if (type != ConnectivityManager.TYPE_WIFI) D_2.a_2.Unknown else D_2.a_2.WiFi
                    } else {
                        // Mobile networks are grouped by subtype number. For example, subtype 13
                        // gives Mobile4G, 20 gives Mobile5G, and an unlisted subtype such as 0
                        // gives Unknown. A type that is neither mobile nor WiFi also gives
                        // Unknown.
                        connection = when (activeNetworkInfo.subtype) {
                            1, 2, 4, 7, 11, 16 -> D_2.a_2.Mobile2G
                            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> D_2.a_2.Mobile3G
                            13, 18, 19 -> D_2.a_2.Mobile4G
                            20 -> D_2.a_2.Mobile5G
                            else -> D_2.a_2.Unknown
                        }
                    }
                    networkType = connection.a
                } else {
                    networkType = null
                }
                // The returned label is the a of the chosen entry, not the entry itself.
                return networkType
            }
            else -> return (this.delegate as Function0<*>).invoke() as String?
        }
    }

    /**
     * Hands the delegate's L to the listener's D; both casts must hold, or the call throws
     * ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as y_2).D((this.delegate as s3.H_2).L)
    }

    /**
     * Converts a finished task into a reply, with the branch chosen by messageType.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.messageType) {
            // trySetResult returns false instead of throwing when the task is already complete, so
            // a repeated completion is harmless.
            17->{
                (this.delegate as M_2.a_2).b.trySetResult(null)
            }
            // On success the token goes into the list held in result.a at index 0 before result.b
            // sends it. On failure, zf.g_2.c converts the exception and zf.n_2.a wraps it into the
            // error list.
            27->{
                val successful: Boolean = task.isSuccessful
                val result: zf.z_2 = this.delegate as zf.z_2
                if (successful) {
                    val token: String? = task.result as String?
                    val wrapped = result.a
                    wrapped.add(0, token)
                    result.b.g(wrapped)
                } else {
                    val error: zf.n_2.f_2 = zf.g_2.c(task.exception)
                    val wrapped: ArrayList<Any?> = zf.n_2.a(error)
                    result.b.g(wrapped)
                }
            }
            else->{
                // On success the task result is cast to V8.f_2 and converted by zf.h0_2.f before
                // it is sent. On failure, the converted exception goes through result.a instead.
                val successful: Boolean = task.isSuccessful
                val result: S_2 = this.delegate as S_2
                if (successful) {
                    val userResult: zf.n_2.z_2 = zf.h0_2.f(task.result as V8.f_2)
                    val wrapped = result.a
                    wrapped.add(0, userResult)
                    result.b.g(wrapped)
                } else {
                    result.a(zf.g_2.c(task.exception))
                }
            }
        }
    }

    /**
     * Maps a failed save to one of two error types and reports it to the activity's a together
     * with its stored result receiver and a message holding exc.message.
     */
    override fun onFailure(
        exc: Exception
    ) {
        val errorType: String
        // Only an exception of type com.google.android.gms.common.api.b_2 whose statusCode is in
        // D2.a_2.b becomes CREATE_INTERRUPTED. Every other status and every other exception type
        // becomes CREATE_UNKNOWN.
        if (exc is com.google.android.gms.common.api.b_2) {
            errorType = if (D2.a_2.b.contains(exc.statusCode)) {
                "CREATE_INTERRUPTED"
            } else {
                "CREATE_UNKNOWN"
            }
        } else {
            errorType = "CREATE_UNKNOWN"
        }
        // The activity's a must be set by this point; a null receiver throws NullPointerException
        // through !!.
        val activity: HiddenActivity = this.delegate as HiddenActivity
        val resultReceiver: ResultReceiver? = activity.a
        activity.a(
            resultReceiver!!,
            errorType,
            "During save password, found password failure response from one tap " + exc.message
        )
    }

}
