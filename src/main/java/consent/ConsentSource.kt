package consent

/** Where a consent setting came from, with the one-character code it is written as. */
enum class ConsentSource(@JvmField val code: Char) {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7'),
}
