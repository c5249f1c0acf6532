/*
 * Routes callbacks from several platform channels, task listeners and camera pipelines through one
 * class. Each instance pairs a target object with a kind number. Every interface method casts the
 * target to the type that its kind expects before it acts. Incoming channel calls arrive in
 * onMessage, which unpacks arguments from the message list by position. The answer goes back as a
 * one-element list on success, or as a three-element [code, message, details] list on failure.
 * Dart-side answers arrive in reply, finished tasks in onComplete, and asynchronous work starts in
 * attachCompleter.
 */
package app.channel.handlers

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraDevice
import android.net.http.SslCertificate
import android.os.Build
import android.os.ResultReceiver
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.camera.core.ImageProxy
import androidx.credentials.playservices.HiddenActivity
import app.activitycompat.ActivityHelper
import app.auth.AuthErrors
import app.auth.AuthMessages
import app.auth.CodeCheckCallback
import app.browser.BrowserCloseApi
import app.browser.BrowserErrors
import app.callbacks.CookieManagerFailureLogger
import app.callbacks.MessageHandler
import app.callbacks.OverScrollMode
import app.callbacks.PigeonError
import app.channel.handlers.PigeonMessageHandler
import app.callbacks.WebResourceErrorCompatFailureLogger
import app.callbacks.WebStorageHolder
import app.callbacks.WebViewFlutterApi
import app.camera.CameraControlHost
import app.camera.CameraFlutterError
import app.camera.FallbackRule
import app.camera.PermissionsHost
import app.camera.PreviewSurfaceProvider
import app.camera.RecorderHost
import app.camera.ReplyFutureCallback
import app.camera.SystemServicesManagerHost
import app.camera2.CameraDeviceController
import app.camera2.CaptureControl
import app.camera2.ConfigAndCloseCallback
import app.camera2.StateCallbacks
import app.cameracore.CameraControl
import app.cameracore.Preview
import app.cameraimpl.ImageReaderSource
import app.cameraimpl.LiveDataSource
import app.cameraimpl.SessionSettings
import app.cameravideo.Recorder
import app.cameravideo.RecordingSpec
import app.cards.CardBrandValue
import app.channels.ChannelErrors
import app.contentcompat.ContextHelper
import app.credentialcodes.CredentialErrorCodes
import app.dispatch.CameraAccessFailure
import app.dispatch.CommandRunnable
import app.dispatch.RequestRunnable
import app.executors.ExecutorProvider
import app.fields.ReplyAdapter
import app.font.MultiTypeHolder
import concurrent.FutureAdapter
import app.futures.FutureCallbacks
import imagepicker.PickerLimits as PickLimits
import imagepicker.PickerResult as PickResult
import imagepicker.PickerDelegate
import imagepicker.PickerMessages
import imagepicker.PickerPlugin
import app.media.SearchSeeker
import app.media.StreamMetadata
import app.mediarequest.PickRequest
import app.messaging.MessageChannel
import app.messaging.MessageReply
import app.messaging.MethodResult
import app.pigeonmessages.PigeonMessages
import app.player.PlaybackSnapshot
import app.playerevents.PlaybackListener
import app.prefs.PreferencesBackend
import app.prefs.PreferencesError
import app.prefs.SharedPreferencesPigeonOptions
import app.reporting.WebResourceRequestFactory
import app.resolution.AspectRatioStrategy
import app.results.ErrorResults
import app.sdk.SdkExt
import app.signin.CodeCheckResult
import app.signin.EmailChangeInfo
import app.util.Listeners
import app.util.MathUtil
import app.videoplayer.VideoPlayerApi
import app.videoplayer.VideoPlayerError
import app.views.ViewRunnable
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText
import io.flutter.embedding.engine.renderer.FlutterRenderer
import io.flutter.view.TextureRegistry
import java.util.Objects
import java.util.concurrent.Executor
import stripe.challenge.ChannelHandler

/**
 * A single dispatcher for many callback interfaces. target holds the object that each callback
 * works on, and kind picks the branch where one method serves several uses. The methods a,
 * toTargetTime, onImageAvailable, invoke and onFailure have no kind switch and use target alone. A
 * kind that does not match its target fails with a ClassCastException at the first cast.
 */
class ChannelHandler2(
	@JvmField val target: Any?,
	@JvmField val kind: Int
) : OnFailureListener, MessageChannel.Handler, ImageReaderSource.ImageListener, OnCompleteListener<Any?>,
	StripeEditText.a_2, FutureAdapter.Resolver<Any?>, MessageChannel.Reply, SearchSeeker.TimeConverter, Listeners.Event {

	/**
	 * Runs on each change of the CVC text. The brand used to judge the CVC is the number field's
	 * implicit brand. If that is Unknown or null, the field's own brand is used instead. isFullCvc
	 * then decides whether the text is complete. The CVC field's error flag is cleared at the end
	 * on every path.
	 */
	override fun a(text: String) {
		val cardMultilineWidget = this.target as CardMultilineWidget
		val cardNumberEditText: CardNumberEditText = cardMultilineWidget.b
		var cardBrand: CardBrandValue? = cardNumberEditText.`getImplicitCardBrandForCbc$payments_core_release`()
		// Unknown is folded into null so that the fallback on the next line picks the field's
		// brand.
		if (cardBrand == CardBrandValue.Unknown) {
			cardBrand = null
		}
		val cvcComplete = (if (cardBrand == null) cardNumberEditText.getCardBrand() else cardBrand).isFullCvc(text)
		val cvcEditText: StripeEditText = cardMultilineWidget.e
		// On a complete CVC, b() is called first. A ViewRunnable is posted only when the widget's
		// a flag is set. Any registered listener is then told that the CVC is complete.
		if (cvcComplete) {
			cardMultilineWidget.b()
			if (cardMultilineWidget.a) {
				cardMultilineWidget.post(ViewRunnable(cardMultilineWidget, 1))
			}
			val cvcListener = cardMultilineWidget.G
			if (cvcListener != null) {
				cvcListener.onCvcComplete()
			}
		} else if (!cardMultilineWidget.S && !cardMultilineWidget.getBrand().isFullCvc(cvcEditText.`getFieldText$payments_core_release`())) {
			cardMultilineWidget.c.setShouldShowErrorIcon(cardMultilineWidget.Q)
		}
		cvcEditText.setShouldShowError(false)
	}

	/**
	 * kind selects the channel handler. Arguments are read from the message by index, so the
	 * sender's order must match these positions. Every branch except 1 and 20 calls reply before
	 * returning. Those two finish later through a result object or a future, or through an
	 * immediate error.
	 */
	override fun onMessage(message: Any?, reply: MessageReply) {
		when (this.kind) {
			1 -> {
				val resultList = ArrayList<Any?>()
				val args = message as ArrayList<*>
				val source = args[0] as PickerMessages.SourceSpec
				val imageOptions = args[1] as PickerMessages.ImageOptions
				val pickOptions = args[2] as PickerMessages.GeneralOptions
				val pigeonResult = PickResult(resultList, reply)
				// A picker delegate exists only while the plugin has an activity state with a live
				// activity. Otherwise the call fails at once with no_activity.
				val activityState = (this.target as PickerPlugin).activityState
				val delegate: PickerDelegate? =
					if (activityState != null && activityState.activity != null) activityState.pickerDelegate else null
				if (delegate == null) {
					pigeonResult.error(PickerMessages.PickerError("no_activity", "image_picker plugin requires a foreground activity."))
				} else {
					val camera = source.camera
					// Camera ordinal 1 selects the front camera and every other ordinal selects
					// the rear. A null camera leaves the delegate's earlier choice unchanged.
					if (camera != null) {
						delegate.cameraDevice =
							if (camera.ordinal != 1) PickerDelegate.CameraFacing.REAR else PickerDelegate.CameraFacing.FRONT
					}
					val canMultiSelect = pickOptions.allowMultiple
					val mediaType = PickVisualMedia.d_2.a
					val activity = delegate.activity
					if (canMultiSelect) {
						val maxItems = PickLimits.maxItems(pickOptions)
						val usePhotoPicker = pickOptions.usePhotoPicker
						// setPendingRequest returns false when it refuses the request. The caller
						// then gets an already-active error instead of a second picker.
						if (!delegate.setPendingRequest(imageOptions, null, pigeonResult)) {
							PickerDelegate.finishWithAlreadyActive(pigeonResult)
						} else {
							val intent: Intent
							if (usePhotoPicker) {
								val media = PickMultipleVisualMedia(maxItems)
								val sdk = Build.VERSION.SDK_INT
								// The system pick limit is queried only on API 33 and up, or on
								// API 30 and up when SdkExt.version() is 2 or more. On other
								// systems the request carries Int.MAX_VALUE. For example, API 31
								// with a version of 1 gets Int.MAX_VALUE.
								val pickImagesMaxLimit = if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && SdkExt.version() >= 2)
									MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
								val defaultTab = PickVisualMedia.b_2.a_2.a
								val request = PickRequest()
								request.mediaType = mediaType
								request.maxItems = pickImagesMaxLimit
								request.defaultTab = defaultTab
								// The request's maxItems holds the system limit computed above,
								// while PickMultipleVisualMedia was built with the caller's
								// maxItems.
								intent = media.a(activity, request)
							} else {
								// Without the photo picker, a GET_CONTENT intent for images with
								// ALLOW_MULTIPLE set to true is used instead.
								intent = Intent("android.intent.action.GET_CONTENT")
								intent.setType("image/*")
								intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
							}
							// Nothing is replied here. The outcome comes back later as an activity
							// result under request code 2346.
							activity.startActivityForResult(intent, 2346)
						}
					} else {
						// Single-item path. Source type ordinal 0 takes a photo with the camera
						// and ordinal 1 opens the gallery. Any other ordinal starts nothing and
						// sends no reply.
						val ordinal = source.type.ordinal
						if (ordinal != 0) {
							if (ordinal == 1) {
								val usePhotoPicker = pickOptions.usePhotoPicker
								if (!delegate.setPendingRequest(imageOptions, null, pigeonResult)) {
									PickerDelegate.finishWithAlreadyActive(pigeonResult)
								} else {
									val intent: Intent
									if (usePhotoPicker) {
										val media = PickVisualMedia()
										val sdk = Build.VERSION.SDK_INT
										val pickImagesMaxLimit = if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && SdkExt.version() >= 2)
											MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
										val defaultTab = PickVisualMedia.b_2.a_2.a
										val request = PickRequest()
										request.mediaType = mediaType
										request.maxItems = pickImagesMaxLimit
										request.defaultTab = defaultTab
										intent = media.a(activity, request)
									} else {
										intent = Intent("android.intent.action.GET_CONTENT")
										intent.setType("image/*")
									}
									// Single gallery picks use request code 2342, which keeps them
									// apart from the 2346 used for multiple picks.
									activity.startActivityForResult(intent, 2342)
								}
							}
						} else if (!delegate.setPendingRequest(imageOptions, null, pigeonResult)) {
							PickerDelegate.finishWithAlreadyActive(pigeonResult)
						} else {
							// The pending request is already registered at this point. If camera
							// permission is needed and not granted, a permission request with code
							// 2345 is issued and the method returns without launching.
							if (delegate.needsCameraPermission()) {
								val permissionHost = delegate.permissionHost
								if (ContextHelper.checkSelfPermission(permissionHost.activity as androidx.fragment.app.l,
										"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
									ActivityHelper.requestPermissions(permissionHost.activity as androidx.fragment.app.l,
										arrayOf("android.permission.CAMERA"), 2345)
									return
								}
							}
							// Reached only when permission is granted or not needed.
							delegate.launchCamera()
						}
					}
				}
			}
			4 -> {
				// Stores one string preference. Success replies [null]. A PreferencesError is
				// replied as three nulls. Any other throwable is replied as its simple class name,
				// its text, and its cause with the stack trace.
				val preferences = this.target as PreferencesBackend
				val args = message as List<*>
				val key = args[0] as String
				val value = args[1] as String
				val options = args[2] as SharedPreferencesPigeonOptions
				val response: List<Any?> = try {
					preferences.setString(key, value, options)
					listOf(null)
				} catch (t: Throwable) {
					if (t is PreferencesError) {
						listOf(null, null, null)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			5 -> {
				// Broadcasts an intent whose action is "close action" from the API's context. On
				// failure, BrowserErrors.wrapError replaces the [null] response.
				val browserCloseApi = this.target as BrowserCloseApi
				var response = ArrayList<Any?>()
				try {
					val intent = Intent("close action")
					browserCloseApi.context.sendBroadcast(intent)
					response.add(0, null)
				} catch (t: Throwable) {
					response = BrowserErrors.wrapError(t)
				}
				reply.reply(response)
			}
			7 -> {
				val videoPlayerApi = this.target as VideoPlayerApi
				// The player id must arrive as a Long, or the cast throws before the try block, so
				// no reply is sent.
				val playerId = (message as List<*>)[0] as Long
				val response: List<Any?> = try {
					videoPlayerApi.dispose(playerId)
					listOf(null)
				} catch (t: Throwable) {
					if (t is VideoPlayerError) {
						listOf(null, null, null)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			9 -> {
				val instanceManager = this.target as MessageHandler
				val identifier = (message as List<*>)[0] as Long
				val response: List<Any?> = try {
					// checkFinalizer runs before the lookup. A PlatformWebView is destroyed before
					// its strong reference is removed, so it is still held while being torn down.
					instanceManager.checkFinalizer()
					val instance = instanceManager.getInstance<Any>(identifier)
					if (instance is WebViewFlutterApi.PlatformWebView) {
						instance.destroy()
					}
					instanceManager.strongInstances.remove(identifier)
					listOf(null)
				} catch (t: Throwable) {
					if (t is PigeonError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			10 -> {
				val certificate = (message as List<*>)[0] as SslCertificate
				val response: List<Any?> = try {
					// Replies with the certificate's issued-to name, which may be null.
					listOf(certificate.getIssuedTo())
				} catch (t: Throwable) {
					if (t is PigeonError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			11 -> {
				val args = message as List<*>
				val view = args[0] as View
				val overScrollMode = args[1] as OverScrollMode
				val response: List<Any?> = try {
					// Ordinal 0 maps to ALWAYS, 1 to IF_CONTENT_SCROLLS and 2 to NEVER. Ordinal 3
					// (UNKNOWN) throws and is replied as an IllegalArgumentException error. Any
					// higher ordinal leaves the view unchanged and still replies [null].
					val ordinal = overScrollMode.ordinal
					if (ordinal != 0) {
						if (ordinal != 1) {
							if (ordinal != 2) {
								if (ordinal == 3) {
									throw IllegalArgumentException("${OverScrollMode.UNKNOWN} doesn't represent a native value.")
								}
							} else {
								view.setOverScrollMode(View.OVER_SCROLL_NEVER)
							}
						} else {
							view.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS)
						}
					} else {
						view.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
					}
					listOf(null)
				} catch (t: Throwable) {
					if (t is PigeonError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			14 -> {
				val webView = (message as List<*>)[0] as WebView
				val response: List<Any?> = try {
					webView.reload()
					listOf(null)
				} catch (t: Throwable) {
					if (t is PigeonError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			16 -> {
				// Unlike the other branches, this one replies with a map that holds either
				// "result" or "error". A null argument is turned into a NullPointerException so
				// that it reaches the caller as an error. Only Error and RuntimeException are
				// caught; any other throwable propagates without a reply.
				val holder = this.target as MultiTypeHolder
				val hashMap = HashMap<String, Any?>()
				try {
					val messageData = (message as ArrayList<*>)[0] as PigeonMessages.MessageData?
					if (messageData == null) {
						throw NullPointerException("messageArg unexpectedly null.")
					}
					holder.handle(messageData)
					hashMap["result"] = null
				} catch (e: Error) {
					hashMap["error"] = PigeonMessages.wrapError(e)
				} catch (e: RuntimeException) {
					hashMap["error"] = PigeonMessages.wrapError(e)
				}
				reply.reply(hashMap)
			}
			19 -> {
				val strategy = (message as List<*>)[0] as AspectRatioStrategy
				val response: List<Any?> = try {
					// b is mapped as follows: 0 to NONE, 1 to AUTO, and any other value to
					// UNKNOWN.
					val fallbackRule = strategy.b
					listOf(if (fallbackRule != 0) (if (fallbackRule != 1) FallbackRule.UNKNOWN else FallbackRule.AUTO) else FallbackRule.NONE)
				} catch (t: Throwable) {
					if (t is CameraFlutterError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			20 -> {
				val args = message as List<*>
				val cameraControl = args[0] as CameraControl
				// The index is narrowed with toInt for cameraControl.m, so values outside the Int
				// range wrap. For example, 4294967297 becomes 1.
				val index = args[1] as Long
				val replyAdapter = ReplyAdapter(reply, 8)
				val cameraControlHost = this.target as CameraControlHost
				val future = cameraControl.m(index.toInt())
				val callback = ReplyFutureCallback(replyAdapter)
				val mainExecutor: Executor = ContextHelper.getMainExecutor(cameraControlHost.registrar.context)
				// No reply is sent here. The callback, which holds a ReplyAdapter around this
				// reply, runs on the main executor of the registrar's context once the future
				// finishes.
				future.a(FutureCallbacks.CallbackRunnable(future, callback), mainExecutor)
			}
			23 -> {
				val imageProxy = (message as List<*>)[0] as ImageProxy
				val response: List<Any?> = try {
					imageProxy.close()
					listOf(null)
				} catch (t: Throwable) {
					if (t is CameraFlutterError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			24 -> {
				val recorderHost = this.target as RecorderHost
				val args = message as List<*>
				val preview = args[0] as Preview
				val servicesManager = args[1] as SystemServicesManagerHost
				val response: List<Any?> = try {
					// The texture registry must be a FlutterRenderer; any other registry fails the
					// cast and is replied as an error.
					val textureRegistry: TextureRegistry = recorderHost.registrar.textureRegistry
					val lifecycle = TextureRegistry.c_2.manual
					val producer: TextureRegistry.SurfaceProducer = (textureRegistry as FlutterRenderer).c(lifecycle)
					// The preview gets a surface provider bound to the new producer before the
					// producer is stored in surfaceProducers under that preview. The reply carries
					// the producer's id.
					preview.J(PreviewSurfaceProvider(recorderHost, producer, servicesManager))
					recorderHost.surfaceProducers.put(preview, producer)
					listOf(producer.id())
				} catch (t: Throwable) {
					if (t is CameraFlutterError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			25 -> {
				val recorder = (message as List<*>)[0] as Recorder
				val response: List<Any?> = try {
					// Replies with the quality selector from the video spec of the recorder's
					// RecordingSpec.
					listOf((Recorder.l(recorder.E) as RecordingSpec).videoSpec().qualitySelector())
				} catch (t: Throwable) {
					if (t is CameraFlutterError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
			else -> {
				// Every kind not listed above lands here and is treated as the temp-file-path
				// request.
				val permissionsHost = this.target as PermissionsHost
				val args = message as List<*>
				val servicesManager = args[0] as SystemServicesManagerHost
				val prefix = args[1] as String
				val suffix = args[2] as String
				val response: List<Any?> = try {
					listOf(permissionsHost.tempFilePath(servicesManager, prefix, suffix))
				} catch (t: Throwable) {
					if (t is CameraFlutterError) {
						listOf(t.code, t.errorMessage, t.details)
					} else {
						listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
					}
				}
				reply.reply(response)
			}
		}
	}

	/**
	 * Converts microseconds to a sample index, clamped to the stream's range. For example, 500000
	 * µs at 44100 Hz gives 22050. With 10000 total samples, the result is capped at 9999. A
	 * negative time gives 0.
	 */
	override fun toTargetTime(timeUs: Long): Long {
		val metadata = this.target as StreamMetadata
		return MathUtil.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
	}

	/**
	 * Increments analyzer.c while holding the monitor of analyzer.a. analyzer.i is then called
	 * with the reader after that lock is released.
	 */
	override fun onImageAvailable(reader: ImageReaderSource) {
		val analyzer = this.target as androidx.camera.core.f_2
		synchronized(analyzer.a) {
			analyzer.c++
		}
		analyzer.i(reader)
	}

	/**
	 * Starts the work that will complete the completer and returns a label at once, before that
	 * work finishes.
	 */
	override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
		when (this.kind) {
			8 -> {
				val liveDataSource = this.target as LiveDataSource
				ExecutorProvider.executor().execute(RequestRunnable(6, liveDataSource, completer))
				// The label carries uptimeMillis at call time, for example "source [fetch@12345]".
				return liveDataSource.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
			}
			27 -> {
				val captureControl = this.target as CaptureControl
				val runnable = CommandRunnable(8, captureControl, completer)
				// The completer is finished by the CommandRunnable on the capture control's
				// executor, not on this thread.
				captureControl.executor.execute(runnable)
				return "updateSessionConfigAsync"
			}
			else -> {
				// Copies the session's device callbacks, then appends the controller's device
				// callback and a ConfigAndCloseCallback holding the completer. It combines them
				// into one StateCallback and opens the camera on the controller's executor. A
				// failure to open completes the completer exceptionally right away; otherwise the
				// combined callback is left to finish it.
				val controller = this.target as CameraDeviceController
				try {
					val sessionSettings: SessionSettings = controller.attachState.activeBuilder().build()
					val callbacks = ArrayList(sessionSettings.deviceStateCallbacks)
					callbacks.add(controller.sessionHolder.deviceCallback)
					callbacks.add(ConfigAndCloseCallback(controller, completer))
					val cameraManager = controller.cameraManager
					val cameraId = controller.cameraInfo.cameraId
					val executor = controller.executor
					val callback: CameraDevice.StateCallback = StateCallbacks.combine(callbacks)
					cameraManager.impl.openCamera(cameraId, executor, callback)
				} catch (e: CameraAccessFailure) {
					controller.debugLog("Unable to open camera for configAndClose: " + e.message, e)
					completer.setException(e)
				} catch (e: RuntimeException) {
					controller.debugLog("Unable to open camera for configAndClose: " + e.message, e)
					completer.setException(e)
				}
				return "configAndCloseTask"
			}
		}
	}

	/**
	 * Handles the Dart side's answer to a pigeon_newInstance call. A list with more than one
	 * element is read as an error triple and passed to the target's callback. A one-element list
	 * means success and does nothing. Any answer that is not a list means the channel could not be
	 * reached.
	 */
	override fun reply(response: Any?) {
		val holder = this.target
		when (this.kind) {
			12 -> {
				val isList = response is List<*>
				val callback = (holder as PigeonMessageHandler).callback
				if (isList) {
					val list = response as List<*>
					if (list.size > 1) {
						val code = list[0] as String
						val errorMessage = list[1] as String
						// The third element may be null, but the first two must be Strings or the
						// cast throws.
						val details = list[2] as String?
						WebResourceRequestFactory.fail(PigeonError(code, errorMessage, details), "WebResourceResponse", callback)
					}
				} else {
					ChannelHandler.reportFailure("channel-error",
						"Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.",
						"", "WebResourceResponse", callback)
				}
			}
			13 -> {
				val isList = response is List<*>
				val callback = (holder as WebStorageHolder).callback
				if (isList) {
					val list = response as List<*>
					if (list.size > 1) {
						val code = list[0] as String
						val errorMessage = list[1] as String
						val details = list[2] as String?
						WebResourceRequestFactory.fail(PigeonError(code, errorMessage, details), "WebStorage", callback)
					}
				} else {
					ChannelHandler.reportFailure("channel-error",
						"Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
						"", "WebStorage", callback)
				}
			}
			// Kind 21 and the default kind report through CameraFlutterError and ErrorResults or
			// ChannelErrors for the camera channels. Kinds 12 and 13 use PigeonError for the
			// webview channels.
			21 -> {
				val isList = response is List<*>
				val callback = (holder as CookieManagerFailureLogger).callback
				if (isList) {
					val list = response as List<*>
					if (list.size > 1) {
						val code = list[0] as String
						val errorMessage = list[1] as String
						val details = list[2] as String?
						ErrorResults.fail(CameraFlutterError(code, errorMessage, details), "CaptureRequest", callback)
					}
				} else {
					ChannelErrors.failChannel("channel-error",
						"Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequest.pigeon_newInstance'.",
						"", "CaptureRequest", callback)
				}
			}
			else -> {
				val isList = response is List<*>
				val callback = (holder as WebResourceErrorCompatFailureLogger).callback
				if (isList) {
					val list = response as List<*>
					if (list.size > 1) {
						val code = list[0] as String
						val errorMessage = list[1] as String
						val details = list[2] as String?
						ErrorResults.fail(CameraFlutterError(code, errorMessage, details), "FocusMeteringActionBuilder", callback)
					}
				} else {
					ChannelErrors.failChannel("channel-error",
						"Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.pigeon_newInstance'.",
						"", "FocusMeteringActionBuilder", callback)
				}
			}
		}
	}

	override fun invoke(listener: Any?) {
		(listener as PlaybackListener).onPlaybackUpdate((this.target as PlaybackSnapshot).value)
	}

	override fun onComplete(task: Task<Any?>) {
		var email: String? = null
		val holder = this.target
		when (this.kind) {
			3 -> {
				val methodResult = holder as MethodResult
				try {
					// getResult with ApiException rethrows that exception type as is. Its status
					// code becomes the error code, and any other exception gives "-1".
					methodResult.success(task.getResult(ApiException::class.java))
				} catch (e: Exception) {
					methodResult.error((if (e is ApiException) e.statusCode else -1).toString(), e.message, null)
				}
			}
			else -> {
				val successful = task.isSuccessful
				val callback = holder as CodeCheckCallback
				if (successful) {
					val result = task.result as CodeCheckResult
					val operation = result.operation()
					// Maps the reported operation onto the message's operation code; 0 means no match
					val operationCode: Int
					// Operation 0 maps to 2, 1 to 3, 2 to 4, 4 to 5, 5 to 6 and 6 to 7. Operation
					// 3 and any unlisted value give 0.
					if (operation != 0) {
						if (operation != 1) {
							if (operation != 2) {
								if (operation == 4) {
									operationCode = 5
								} else if (operation == 5) {
									operationCode = 6
								} else if (operation != 6) {
									operationCode = 0
								} else {
									operationCode = 7
								}
							} else {
								operationCode = 4
							}
						} else {
							operationCode = 3
						}
					} else {
						operationCode = 2
					}
					val info = result.info()
					val previousEmail: String?
					if (info != null && operation == 1 || operation == 0) {
						email = info!!.email()
						previousEmail = null
					} else if (operation != 2 && operation != 5) {
						previousEmail = null
					} else {
						Objects.requireNonNull(info)
						val emailInfo = info as EmailChangeInfo
						email = emailInfo.email as String?
						previousEmail = emailInfo.previousEmail()
					}
					val infoMessage = AuthMessages.CodeInfoMessage()
					infoMessage.email = email
					infoMessage.previousEmail = previousEmail
					val resultMessage = AuthMessages.CodeResultMessage()
					// This check runs after the info message is built, so an operation that maps
					// to 0 throws here instead of replying.
					if (operationCode == 0) {
						throw IllegalStateException("Nonnull field \"operation\" is null.")
					}
					resultMessage.operation = operationCode
					resultMessage.info = infoMessage
					val results = callback.results
					// The result message is inserted at index 0 of the callback's results list,
					// and that whole list is then replied.
					results.add(0, resultMessage)
					callback.reply.reply(results)
				} else {
					// A failed task is converted to an auth error and replied as a wrapped error
					// list.
					val error = AuthErrors.fromException(task.exception)
					val list = AuthMessages.wrapError(error)
					callback.reply.reply(list)
				}
			}
		}
	}

	override fun onFailure(e: Exception) {
		val errorType: String
		if (e is ApiException) {
			// An ApiException whose status code is in retryableCodes gives GET_INTERRUPTED. Every
			// other case gives GET_NO_CREDENTIALS.
			if (CredentialErrorCodes.retryableCodes.contains(e.statusCode)) {
				errorType = "GET_INTERRUPTED"
			} else {
				errorType = "GET_NO_CREDENTIALS"
			}
		} else {
			errorType = "GET_NO_CREDENTIALS"
		}
		val hiddenActivity = this.target as HiddenActivity
		val resultReceiver: ResultReceiver? = hiddenActivity.a
		// hiddenActivity.a must already hold a receiver, because the !! throws a
		// NullPointerException when it is null.
		hiddenActivity.a(resultReceiver!!, errorType, "During begin sign in, failure response from one tap: " + e.message)
	}
}
