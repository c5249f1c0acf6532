package app.fields

/** Expiry date text as typed: normalize keeps its digits, so "12/27" becomes "1227". */
object ExpiryDateFormat {
    fun normalize(value: String): String = value.filter { it.isDigit() }
}
