/*
 * Stand-in for AndroidX lifecycle's createSavedStateHandle: the saved state handed to a view model
 * through its creation extras (under DEFAULT_ARGS_KEY).
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

@JvmField
val DEFAULT_ARGS_KEY = object : CreationExtras.Key<Map<String, Any?>> {}

fun CreationExtras.createSavedStateHandle(): SavedStateHandle = SavedStateHandle(this[DEFAULT_ARGS_KEY] ?: emptyMap())
