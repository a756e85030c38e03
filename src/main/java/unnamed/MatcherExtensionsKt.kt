package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * Checks if the entire input sequence matches the pattern associated with this matcher.
 *
 * @return The match result, or `null` if the input doesn't match.
 */
fun Matcher.matchEntire(input: CharSequence): RegexMatch? =
    matchEntireOrNull(input)

private fun Matcher.matchEntireOrNull(input: CharSequence): RegexMatch? {
    // matches() requires the whole region to match, not just a prefix.
    if (!matches()) {
        return null
    }

    return MatcherRegexMatch(this, input)
}

fun MatchResult.rangeOf(groupNumber: Int): IntegerRange =
    rangeOfGroup(groupNumber)

/**
 * The end is exclusive; a group matching characters 2 to 4 gives start 2 and end 5.
 */
private fun MatchResult.rangeOfGroup(groupNumber: Int): IntegerRange =
    rangeUntil(start(groupNumber), end(groupNumber))
