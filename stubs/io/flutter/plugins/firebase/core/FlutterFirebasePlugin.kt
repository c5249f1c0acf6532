/* Stand-in for the firebase_core Flutter plug-in's FlutterFirebasePlugin: the thread pool its plug-ins run work on. */
package io.flutter.plugins.firebase.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FlutterFirebasePlugin {
    @JvmField
    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
}
