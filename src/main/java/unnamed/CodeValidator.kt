/*
 * Checks whether an integer's decimal text, sign included, is six characters long.
 */
package unnamed

class CodeValidator() {
    fun isSixDigits(code: Int): Boolean =
        code.toString().length == 6

    companion object
}
