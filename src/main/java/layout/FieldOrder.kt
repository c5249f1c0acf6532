package layout

import app.fields.BillingConfiguration

/**
 * Rules for the order of billing fields.
 */
object FieldOrder {
    object Rules {
        /**
         * True when the country code is one of the configuration's countries. Strict matching
         * needs the exact code and a known country; otherwise case is ignored and an unknown
         * country counts.
         */
        fun showsCompactForm(
            config: BillingConfiguration.CountryDependent,
            country: String?,
            strictCountryMatching: Boolean,
        ): Boolean = when {
            country == null -> !strictCountryMatching
            strictCountryMatching -> country in config.countries
            else -> config.countries.any { it.equals(country, ignoreCase = true) }
        }
    }
}
