/*
 * Stand-in for the payment SDK's places-client proxy under its obfuscated name, with the places
 * service behind it, which can't be reached here: it answers the predictions for the typed text and
 * a place's details from a small address list of its own, or the service's error when the API key
 * does not have a key's form.
 */
package se

import android.content.Context

class b_2(@JvmField val c: Context, @JvmField val d: String, @JvmField val e: td.b_2) : xa.e_2 {
    private fun <T> answer(value: () -> T): Result<T> =
        if (KEY.matches(d)) Result.success(value()) else Result.failure(IllegalStateException("The provided API key is invalid."))

    /** The places whose address holds every word of [query]. */
    fun a(query: String): Result<List<te.c_2>> = answer {
        val words = query.split(' ').filter(String::isNotBlank)
        PLACES.withIndex().filter { (_, place) -> words.all { "${place.first}, ${place.second}".contains(it, true) } }
            .map { (index, place) -> te.c_2(place.first, place.second, "place_$index") }
    }

    /** The details of the place [id]: its address. */
    override fun c(id: String, billing: Pc.v0_2?, generator: Any?): Any? =
        answer { PLACES[id.removePrefix("place_").toInt()].let { (line, area) -> "$line, $area" } }

    object a_2 {
        @JvmStatic
        fun b(companion: a_2, context: Context, apiKey: String, errorReporter: td.b_2): b_2 =
            b_2(context, apiKey, errorReporter)
    }

    companion object {
        @JvmField
        val a = a_2

        private val KEY = Regex("AIza[\\w-]{35}")
        private val PLACES = listOf(
            "1 Main St" to "Springfield, IL, USA", "12 Main Ave" to "Portland, OR, USA", "2 Side St" to "Austin, TX, USA",
            "221B Baker St" to "London, UK", "10 Downing St" to "London, UK", "5 Rue de Rivoli" to "Paris, France",
        )
    }
}
