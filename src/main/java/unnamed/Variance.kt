/*
 * Lists the three variance kinds; toString returns each one's label.
 */
package unnamed

enum class Variance(private val label: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString() = label
}
