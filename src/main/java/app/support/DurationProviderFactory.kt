/*
 * Hands out a fresh DurationProvider on each get, through one shared factory instance.
 */
package app.support

import timing.DurationProvider

/** Provides a new duration provider. */
class DurationProviderFactory : Xe.g_2<DurationProvider> {
    override fun get(): DurationProvider = DurationProvider()

    object InstanceHolder {
        @JvmField
        val INSTANCE = DurationProviderFactory()
    }
}
