package unnamed

class CharComparison : BaseComparison() {

    companion object {

        /** Returns true if [first] equals [second], optionally ignoring a case difference. */
        internal fun equalChars(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) return true
            if (!ignoreCase) return false

            val upperFirst = first.toUpperCase()
            val upperSecond = second.toUpperCase()
            // Comparing the lowercase forms as well catches characters whose uppercase forms
            // differ but whose lowercase forms match.
            return upperFirst == upperSecond || upperFirst.toLowerCase() == upperSecond.toLowerCase()
        }
    }

}
