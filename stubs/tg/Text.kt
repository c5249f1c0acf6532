/*
 * Stand-ins for Kotlin's text functions under obfuscated names: p_2.J replace, r_2.V isBlank,
 * o_2.C toIntOrNull, s_2.u0 takeLast, i a Regex whose b finds all matches, g_2 one match.
 */
package tg

object p_2 {
    @JvmStatic
    fun J(text: String, old: String, new: String): String = text.replace(old, new)
}

object r_2 {
    @JvmStatic
    fun V(text: CharSequence): Boolean = text.isBlank()
}

object o_2 {
    @JvmStatic
    fun C(text: String): Int? = text.toIntOrNull()
}

object s_2 {
    @JvmStatic
    fun u0(count: Int, text: String): String = text.takeLast(count)
}

class i(pattern: String, options: Int) {
    @JvmField
    val regex = Regex(pattern)

    companion object {
        @JvmStatic
        fun b(regex: i, input: CharSequence): Sequence<g_2> = regex.regex.findAll(input).map { g_2(it.value) }
    }
}

class g_2(val value: String)
