/*
 * Stand-in for AndroidX lifecycle's ViewModelProvider: the creation-extras key of the application.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelProvider {
    class AndroidViewModelFactory {
        companion object {
            @JvmField
            val APPLICATION_KEY = object : CreationExtras.Key<android.app.Application> {}
        }
    }
}
