package app.callbacks

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * @property binaryMessenger The binary messenger used to communicate with Dart.
 */
abstract class PigeonRegistrar(val binaryMessenger: BinaryMessenger) {
  /** Helper class to store references to the instance manager. */
  class ApiHolder(val instanceManager: InstanceManager, val registrar: PigeonRegistrar) { val api: InstanceManager get() = instanceManager }
  /** Manager for tracking Java objects and their equivalent Dart objects. */
  val channelHandler = MessageHandler(ApiHolder(InstanceManager(binaryMessenger), this))
  val instanceManager: MessageHandler get() = channelHandler
  val pigeonRegistrar: PigeonRegistrar get() = this

  /**
   * Exposed as a plain field with no accessors, so Java code reads or presets it directly.
   */
  @JvmField
  var codec: PigeonCodec? = null
  /** Returns the codec used for Pigeon communication, creating it on first use. */
  fun getCodec(): MessageCodec<Any?> {
    // Built on the first call and kept in codec, so later calls return the same instance.
    return codec ?: PigeonCodec(this).also { codec = it }
  }

  /** The start of the plug-in's channel names, the instance manager's release channel among them. */
  abstract val channelPrefix: String

  /** Tells Dart of a host object that it does not know yet, by `<Type>.pigeon_newInstance`; each plug-in says how. */
  open fun newInstance(instance: Any, identifier: Long) {}

  /** Sends `<type>.pigeon_newInstance` with the new object's [identifier] and [fields]; Dart's answer goes to [reply]. */
  protected fun send(type: String, identifier: Long, reply: BasicMessageChannel.Reply<Any?>?, vararg fields: Any?) =
    BasicMessageChannel(binaryMessenger, "$channelPrefix$type.pigeon_newInstance", getCodec()).send(listOf(identifier, *fields), reply)
}
