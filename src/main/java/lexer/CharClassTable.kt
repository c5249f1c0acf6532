package lexer

/**
 * The token class of each ASCII character below '~' for the JSON lexer: 1 quote, 2 backslash,
 * 3 whitespace, 4 comma, 5 colon, 6/7 braces, 8/9 brackets, 127 an invalid control character,
 * 0 any other character.
 */
object CharClassTable {
    @JvmField val table = ByteArray(126).also { t ->
        for (c in 0 until 0x20) t[c] = 127
        for (c in charArrayOf(' ', '\t', '\n', '\r')) t[c.code] = 3
        t['"'.code] = 1
        t['\\'.code] = 2
        t[','.code] = 4
        t[':'.code] = 5
        t['{'.code] = 6
        t['}'.code] = 7
        t['['.code] = 8
        t[']'.code] = 9
    }
}
