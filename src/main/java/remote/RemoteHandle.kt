package remote

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/** A callback reached through a binder, local or in another process. */
interface RemoteHandle : IInterface {
    abstract class Stub : Binder(), RemoteHandle {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "remote.RemoteHandle"

            /** The handle behind binder: the local object itself, else a proxy on the binder. */
            @JvmStatic
            fun asInterface(binder: IBinder): RemoteHandle {
                val local = binder.queryLocalInterface(DESCRIPTOR)
                if (local is RemoteHandle) return local
                return Proxy(binder)
            }
        }
    }

    class Proxy(private val remote: IBinder) : RemoteHandle {
        override fun asBinder(): IBinder = remote
    }
}
