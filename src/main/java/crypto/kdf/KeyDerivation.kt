/*
 * Acts in several unrelated roles that share one untyped state field, and each method casts that
 * field to the type its role needs. The two-argument constructor picks the role: kind 3 stores a
 * view factory map used by registerViewFactory, and any other kind stores a ProviderHolder used by
 * deriveAesKey; the no-argument constructor leaves state null. Calling a method whose expected
 * type does not match what state holds fails with a cast error. Key derivation hashes a counter,
 * the secret and the joined info into SHA-256 output and returns a 32-byte AES key.
 */
package crypto.kdf

import android.os.StatFs
import app.tasks.CoroutineLauncher
import app.tasks2.Logger
import bytes.ByteArrays
import callbacks.ResultCallback
import capture.ProcessingCaptureSession
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import crypto.errors.KdfException
import crypto.provider.ProviderHolder
import entries.Entry
import entries.EntryList
import entries.ListEntry
import io.flutter.plugin.platform.PlatformViewFactory
import io.flutter.plugin.platform.PlatformViewRegistry
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.spec.SecretKeySpec
import numbers.OverflowException
import org.json.JSONException
import payments.SessionRepository
import payments.model.SessionToken
import video.output.DescriptorOutputOptions
import video.output.FileOutputOptions
import video.output.OutputOptions
import video.output.StreamOutputOptions

class KeyDerivation : PlatformViewRegistry, EntryList, ResultCallback<Void>
{
    // What this holds depends on the role the instance was built for
    @JvmField
    var state: Any? = null

    constructor(kind: Int, flag: Boolean)
    {
        when (kind)
        {
            3 -> state = HashMap<String, PlatformViewFactory>()
            else -> state = ProviderHolder(5)
        }
    }

    @Throws(KdfException::class)
    fun deriveAesKey(secret: SecretKeySpec, info1: ByteArray?, info2: ByteArray?, key: ByteArray?, info3: ByteArray?, info4: ByteArray?): SecretKeySpec
    {
        val info = ByteArrays.concat(info1, info2, key, info3, info4)
        val output = ByteArrayOutputStream()
        // A null provider makes the digest come from the platform's default provider lookup.
        val provider = (state as ProviderHolder).provider as Provider?
        val messageDigest: MessageDigest
        messageDigest = try
        {
            if (provider == null)
            {
                MessageDigest.getInstance("SHA-256")
            }
            else
            {
                MessageDigest.getInstance("SHA-256", provider)
            }
        }
        catch (e: NoSuchAlgorithmException)
        {
            throw KdfException("Couldn't get message digest for KDF: " + e.message, e)
        }

        // The bit count is computed as a Long so it can be checked against the Int range before
        // use; SHA-256 gives 32 bytes, or 256 bits.
        val digestSize = messageDigest.digestLength * 8.toLong()
        val digestBits = digestSize.toInt()
        if (digestBits.toLong() != digestSize)
        {
            throw OverflowException("Integer overflow")
        }

        // For 256 digest bits this is (256 + 255) / 256 = 1, so a single block is produced.
        val blockCount = (digestBits + 255) / digestBits

        // Each block is the digest of counter || secret || info
        for (i in 1..blockCount)
        {
            messageDigest.update(CoroutineLauncher.toBytes(i))
            messageDigest.update(secret.encoded)
            if (info != null) {
                messageDigest.update(info)
            }

            try
            {
                // digest() also resets the digest, so each following block starts from an empty
                // state.
                output.write(messageDigest.digest())
            }
            catch (e: IOException)
            {
                throw KdfException("Couldn't write derived key: " + e.message, e)
            }

        }

        val derivedKeyMaterial = output.toByteArray()
        // One SHA-256 block is exactly 32 bytes and is used whole; longer output is cut to its
        // first 32 bytes.
        return if (derivedKeyMaterial.size == KEY_LENGTH)
        {
            SecretKeySpec(derivedKeyMaterial, "AES")
        }
        else
        {
            SecretKeySpec(ByteArrays.slice(derivedKeyMaterial, 0, KEY_LENGTH), "AES")
        }
    }

    /**
     * Reports free space only for file outputs, via StatFs on the output file's parent directory.
     * Stream outputs reach the catch, log a warning and, like descriptor outputs, get
     * Long.MAX_VALUE. A null or unknown state raises AssertionError, which the RuntimeException
     * catch does not intercept.
     */
    fun availableBytes(): Long
    {
        val options = state as OutputOptions?
        try
        {
            if (options is FileOutputOptions)
            {
                val parentFile = options.settings.file().parentFile!!
                val path = parentFile.path
                return StatFs(path).availableBytes
            }
            if (options is StreamOutputOptions)
            {
                throw NullPointerException()
            }
            if (options !is DescriptorOutputOptions)
            {
                throw AssertionError("Unknown OutputOptions: $options")
            }
        }
        catch (e: RuntimeException)
        {
            Logger.warn("OutputStorageImpl", "Fail to access the available bytes.", e)
        }
        return Long.MAX_VALUE
    }

    /**
     * Logs the failure, then closes the session held in state and releases it, in that order.
     */
    override fun onFailure(e: Throwable)
    {
        Logger.error("ProcessingCaptureSession", "open session failed ", e)
        val session = state as ProcessingCaptureSession
        session.close()
        session.release()
    }

    /**
     * Throws IllegalArgumentException when the fetched session yields no token; otherwise returns
     * the session paired with its token.
     */
    @Throws(JSONException::class)
    suspend fun retrieveSessionWithToken(id: String): Pair<FinancialConnectionsSession, SessionToken>
    {
        val session: FinancialConnectionsSession = (state as SessionRepository).fetchSession(id)
        val token = session.j()
            ?: throw IllegalArgumentException("Could not extract Token from FinancialConnectionsSession.")
        return Pair(session, token)
    }

    /**
     * The first factory registered for an id wins: a second registration leaves the map unchanged
     * and returns false.
     */
    override fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean
    {
        val factories = state as HashMap<String, PlatformViewFactory>
        if (factories.containsKey(viewTypeId))
        {
            return false
        }
        factories[viewTypeId] = factory
        return true
    }

    /**
     * Expects state to be an ArrayList of ListEntry; an index outside it throws
     * IndexOutOfBoundsException.
     */
    override fun get(index: Int): Entry
    {
        return (state as ArrayList<*>)[index] as ListEntry
    }

    /**
     * Success needs no action; only the failure path cleans up the session.
     */
    override fun onSuccess(result: Void?)
    {
    }

    constructor()

    companion object
    {
        private const val KEY_LENGTH = 32

        // A null input is treated as empty, so the result is then just the length prefix for zero.
        fun lengthPrefixed(input: ByteArray?): ByteArray
        {
            val bytes = input ?: ByteArray(0)
            return ByteArrays.concat(CoroutineLauncher.toBytes(bytes.size), bytes)
        }
    }
}
