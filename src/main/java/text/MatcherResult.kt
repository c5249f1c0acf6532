package text

import java.util.regex.Matcher

/** One regex match in input: the matched text and where it is. */
class MatcherResult(private val matcher: Matcher, private val input: CharSequence) {
    val value: String get() = matcher.group()
    val range: IntRange get() = matcher.start() until matcher.end()
}
