/*
 * Splits a numeric literal into digits and radix by its prefix; for example, "0x1F" gives "1F"
 * with radix 16, and unprefixed text keeps radix 10.
 */
package unnamed

internal object NumberLiteralParser {
    @JvmStatic
    fun parseNumber(value: String): NumberLiteral {
        return if (value.startsWith("0x") || value.startsWith("0X")) {
            NumberLiteral(value.substring(2), 16)
        } else if (value.startsWith("0b") || value.startsWith("0B")) {
            NumberLiteral(value.substring(2), 2)
        } else {
            NumberLiteral(value, 10)
        }
    }
}
