/*
 * An immutable title and description pair, with value equality from data class.
 */
package unnamed

data class SummaryResult(val title: String, val description: String)
