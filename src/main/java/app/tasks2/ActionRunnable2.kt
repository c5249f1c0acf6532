/*
 * Runs one of several actions chosen by opcode, casting the stored receiver and payload to
 * whatever that branch needs, so a pair that does not match its opcode throws ClassCastException.
 * Most opcodes hand the payload to a listener, observer or callback obtained from the receiver.
 * The default branch runs a compression job. It reads positional arguments from the task's call
 * and can take the rotation from EXIF. It then picks a format handler by number, writes the output
 * file and replies with the output path, or with null on any failure.
 */
package app.tasks2

import android.content.Context
import android.media.MediaFormat
import app.pigeon.ChannelMessageHandler
import camera.zoom.FrameQueue
import camera.zoom.ObserverTree
import camera.zoom.StateSource
import camera.zoom.StateUpdate
import compress.CompressTask
import debug.DebugFlags
import dispatch.EventSource
import eventmodel.PlatformEvent
import exif.ExifReader
import formats.FormatHandler
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import logging.LogUtils
import media.Resource
import org.apache.tika.embedder.ExternalEmbedder
import outcomes.OperationResult
import recording.StateObserver
import registry.FormatRegistry
import relay.TextEventRelay
import results.ResultForwarder
import session.SessionTask
import session.SessionUpdate

class ActionRunnable2(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any,
    @JvmField val payload: Any,
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val frame = receiver as androidx.camera.core.f_2
                (payload as FrameQueue.Listener).onFrame(frame)
            }
            1 -> (receiver as ResultForwarder).resultCallback().onResult(payload as OperationResult)
            2 -> (receiver as EventSource).eventListener().onEvent(payload as PlatformEvent)
            3 -> (receiver as StateSource).observer().update(payload as StateUpdate)
            4 -> (receiver as TextEventRelay).host.`this$0`.listener.onMessage(payload as String)
            5 -> ExternalEmbedder.a(receiver as InputStream, payload as OutputStream)
            6 -> {
                val observer = receiver as StateObserver
                val node = payload as ObserverTree.ChildNode
                // The observer is detached from the parent node's list first, then from the node's
                // own list.
                node.parent.observers.remove(observer)
                node.observers.remove(observer)
            }
            7 -> {
                // The MediaFormat is wrapped together with the constant 17 before the receiver
                // delivers it.
                val message = ChannelMessageHandler(
                    payload as MediaFormat,
                    17
                )
                (receiver as Resource).deliver(message)
            }
            8 -> (receiver as SessionTask).host.`this$0`.listener.onUpdate(payload as SessionUpdate)
            else -> {
                val context = payload as Context
                val task = receiver as CompressTask
                // Arguments are read by position: 0 source path, 1 and 2 the two sides that
                // rotation may swap, 3 a third size, 4 output path, 5 extra rotation, 6 whether to
                // read EXIF, 7 format number, 8 a flag, 9 and 10 two limits. A short list or a
                // wrong type throws here, before any reply is sent.
                val args = task.call.arguments as List<*>
                // Stays 0 unless args[6] is true and the EXIF read succeeds.
                var rotation = 0
                val sourcePath = args[0] as String
                var inputWidth = args[1] as Int
                var inputLength = args[2] as Int
                val inputHeight = args[3] as Int
                val outputPath = args[4] as String
                val extraRotation = args[5] as Int
                if (args[6] as Boolean) {
                    val file = File(sourcePath)
                    try {
                        rotation = ExifReader(file.absolutePath).rotationDegrees()
                    } catch (e: Exception) {
                        // the rotation stays 0
                    }
                }
                val formatType = args[7] as Int
                val writeFlag = args[8] as Boolean
                val firstLimit = args[9] as Int
                val secondLimit = args[10] as Int
                // No handler registered for the format number gives null, which is answered with a
                // null reply.
                val formatHandler: FormatHandler? = FormatRegistry.formats.get(formatType)
                if (formatHandler == null) {
                    LogUtils.log("No support format.")
                    task.reply(null)
                } else {
                    // a quarter turn swaps the two sides
                    if (rotation == 90 || rotation == 270) {
                        // Example: width 640 and length 480 with EXIF rotation 90 reach the
                        // handler as 480 and 640.
                        val swap = inputLength
                        inputLength = inputWidth
                        inputWidth = swap
                    }
                    // Example: extra 90 plus EXIF 270 gives 360; the sum is passed on without
                    // being reduced.
                    val totalRotation = extraRotation + rotation
                    var stream: OutputStream? = null
                    try {
                        // Opening the stream creates or truncates the file at outputPath.
                        stream = FileOutputStream(File(outputPath))
                        formatHandler.write(
                            context,
                            sourcePath,
                            stream,
                            inputWidth,
                            inputLength,
                            inputHeight,
                            totalRotation,
                            writeFlag,
                            firstLimit,
                            secondLimit,
                        )
                        // The path is replied only after write returns without throwing.
                        task.reply(outputPath)
                    } catch (e: Exception) {
                        if (DebugFlags.debug) {
                            e.printStackTrace()
                        }
                        // Any exception from opening the file or from writing ends in a null
                        // reply.
                        task.reply(null)
                    } finally {
                        // Runs on both paths; the stream is still null if its constructor threw.
                        stream?.close()
                    }
                }
            }
        }
    }
}
