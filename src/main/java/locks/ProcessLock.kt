package locks

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock

/** A lock shared by the app's processes: a lock on a file in the app's files folder. */
class ProcessLock private constructor(private val file: RandomAccessFile, private val lock: FileLock) {
    fun release() {
        try {
            lock.release()
            file.close()
        } catch (e: Exception) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    companion object {
        /** The lock, or null when it can't be taken. */
        @JvmStatic
        fun acquire(context: Context): ProcessLock? = try {
            val file = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw")
            ProcessLock(file, file.channel.lock())
        } catch (e: Exception) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            null
        }
    }
}
