package app.channel

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import app.callbacks.setUpHandlers
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream

/** The local_auth plug-in's host API on the device's biometric manager. */
object LocalAuthApi {
    /** The plug-in's pigeon codec: a biometric strength goes as type 129, its index. */
    object Codec : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) =
            if (value is Gf.c_2.a_2) { stream.write(129); super.writeValue(stream, value.ordinal) } else super.writeValue(stream, value)
    }

    /** Sets up the biometrics support and enrolled biometrics calls; a device before Android 11 has no manager to ask. */
    fun setUp(messenger: BinaryMessenger, context: Context) {
        val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.getSystemService(BiometricManager::class.java) else null
        val api = Gf.b_2(manager?.let { Gf.b_2.a_2 { authenticators -> it.canAuthenticate(authenticators) } })
        setUpHandlers(messenger, "dev.flutter.pigeon.local_auth_android.LocalAuthApi.", Codec, mapOf(
            "deviceCanSupportBiometrics" to ChannelHandler(api, 0),
            "getEnrolledBiometrics" to app.font.ChannelDispatcher(api, 1),
        ))
    }
}
