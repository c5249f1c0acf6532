package strings

/** Joins parts into one string; a null part is written as "null". */
typealias StringConcat = app.text.Strings
