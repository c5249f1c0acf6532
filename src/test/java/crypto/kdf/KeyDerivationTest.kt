/*
 * Tests KeyDerivation, whose behaviour depends on the object stored in state: AES key derivation
 * and length prefixing, free space for video output options, closing a capture session on failure,
 * session retrieval from a repository, and list indexing. Each test creates its own instance and
 * sets state before the call that reads it.
 */
package crypto.kdf

import capture.ProcessingCaptureSession
import com.stripe.android.financialconnections.model.FinancialConnectionsSession
import entries.ListEntry
import java.io.File
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import payments.SessionRepository
import video.output.DescriptorOutputOptions
import video.output.FileOutputOptions
import video.output.StreamOutputOptions

@RunWith(RobolectricTestRunner::class)
class KeyDerivationTest {
    @Test
    fun deriveAesKeyHashesCounterSecretAndInfo() {
        val secret = SecretKeySpec(byteArrayOf(1, 2, 3), "HMAC")
        val key = KeyDerivation(0, false).deriveAesKey(secret, byteArrayOf(9), null, byteArrayOf(8, 7), null, byteArrayOf(6))
        // The expected key is SHA-256 over a 4-byte big-endian counter 1, the secret's bytes 1, 2,
        // 3, then the non-null parts in argument order, while the two null arguments add nothing;
        // that is 11 input bytes and a 32-byte AES key.
        val expected = MessageDigest.getInstance("SHA-256").digest(byteArrayOf(0, 0, 0, 1, 1, 2, 3, 9, 8, 7, 6))
        assertEquals("AES", key.algorithm)
        assertArrayEquals(expected, key.encoded)
    }

    @Test
    fun lengthPrefixedPutsABigEndianLengthFirst() {
        // 256 is 0x100, so the four-byte prefix is 0, 0, 1, 0, followed by the data.
        assertArrayEquals(byteArrayOf(0, 0, 1, 0) + ByteArray(256), KeyDerivation.lengthPrefixed(ByteArray(256)))
        // Null counts as length 0 and yields only the prefix.
        assertArrayEquals(byteArrayOf(0, 0, 0, 0), KeyDerivation.lengthPrefixed(null))
    }

    @Test
    fun availableBytesReadsTheFileSystemOrReportsUnlimited() {
        val dir = File(System.getProperty("java.io.tmpdir"))
        // Registers 100 total, 50 free and 20 available blocks for the temp directory.
        ShadowStatFs.registerStats(dir, 100, 50, 20)
        val storage = KeyDerivation()
        storage.state = FileOutputOptions(FileOutputOptions.Settings(File(dir, "video.mp4")))
        // Only the available blocks count: 20 blocks of 4096 bytes each.
        assertEquals(20L * 4096, storage.availableBytes())
        // Descriptor and stream outputs, and a file under a relative path, must all report
        // Long.MAX_VALUE.
        for (options in listOf(DescriptorOutputOptions(), StreamOutputOptions(), FileOutputOptions(FileOutputOptions.Settings(File("video.mp4"))))) {
            storage.state = options
            assertEquals(Long.MAX_VALUE, storage.availableBytes())
        }
        storage.state = null
        // With no state at all the call fails with an AssertionError.
        assertThrows(AssertionError::class.java) { storage.availableBytes() }
    }

    @Test
    fun onFailureClosesThenReleasesTheSession() {
        val calls = ArrayList<String>()
        val callback = KeyDerivation()
        callback.state = object : ProcessingCaptureSession() {
            override fun close() { calls.add("close") }
            override fun release() { calls.add("release") }
        }
        callback.onFailure(IllegalStateException("open failed"))
        // close must come before release.
        assertEquals(listOf("close", "release"), calls)
    }

    @Test
    fun retrieveSessionWithTokenNeedsAToken() = runBlocking {
        val repository = SessionRepository()
        repository.sessions["secret_2"] = FinancialConnectionsSession("secret_2", "fcsess_2", null)
        val retriever = KeyDerivation()
        retriever.state = repository
        // The stored session lacks its third value, and the call must fail with
        // IllegalArgumentException rather than return it.
        val error = runCatching { retriever.retrieveSessionWithToken("secret_2") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun getReturnsTheListEntry() {
        val entry = ListEntry()
        val list = KeyDerivation()
        list.state = arrayListOf(ListEntry(), entry)
        // Indexing must return the stored element itself, not an equal one.
        assertSame(entry, list[1])
    }
}
