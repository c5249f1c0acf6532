package compat

import android.app.LocaleManager
import android.os.LocaleList

/** The app's locales as the AppCompat delegate keeps them, and the platform calls that apply them. */
object LocaleDelegate {
    class LocaleListCompat(@JvmField val impl: Impl) {
        class Impl(@JvmField val localeList: LocaleList)
    }

    /** The locales the app asked for in this process; empty until one is set. */
    @JvmField var requestedLocales = LocaleListCompat(LocaleListCompat.Impl(LocaleList.getEmptyLocaleList()))

    /** Set once the stored locales were synced to the platform. */
    @JvmField var isAutoStorageSynced = false

    @JvmStatic
    fun getRequestedLocales(): LocaleListCompat = requestedLocales

    object Api24 {
        @JvmStatic
        fun forLanguageTags(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
    }

    object Api33 {
        @JvmStatic
        fun setApplicationLocales(localeManager: Any, locales: LocaleList) {
            (localeManager as LocaleManager).applicationLocales = locales
        }
    }
}
