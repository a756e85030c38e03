/*
 * Checks barcodes by recomputing their check digit. EAN-8 and EAN-13 codes are tested directly,
 * and a GS1 string is tested by cutting a 13-character GTIN out of it and treating that as an
 * EAN-13.
 */
package unnamed

object BarcodeValidator {
    /**
     * Takes the digits before the check digit and sums those at even and odd indexes separately.
     * For example, "400638133393" has even-index sum 20 and odd-index sum 23. It tripled the odd
     * sum to 69 and totals 89, so the result is 10 - 9 = 1.
     */
    private fun checkDigit(sFull: String): Int {
        var sumOdd = 0
        var sumEven = 0
        val length = sFull.length
        var index = 0

        if (length > 0) {
            while (true) {
                val i: Int = index + 1
                val value = Character.getNumericValue(sFull.get(index))

                if (index % 2 == 0) {
                    sumEven += value
                } else {
                    sumOdd += value
                }

                if (i >= length) {
                    break
                } else {
                    index = i
                }
            }
        }

        // The sum that gets tripled depends on the payload's length parity, so the rightmost
        // payload digit is always weighted by 3.
        if (sFull.length % 2 == 0) {
            sumOdd *= 3
        } else {
            sumEven *= 3
        }

        val total = sumOdd + sumEven
        val totalPart = total % 10
        // A total ending in 0 gives check digit 0 instead of 10, so the result is always a single
        // digit.
        return if (totalPart != 0) 10 - totalPart else 0
    }

    fun isValidGs1(barcode: String): Boolean {
        var valid: Boolean = false
        val sFull: String = barcode.trim()
        // Only strings longer than 45 characters that start with "01" go on to the GTIN check. All
        // other strings are invalid.
        if (sFull.length > 45 && sFull.startsWith("01")) {
            valid = true
        } else {
            valid = false
        }

        if (valid) {
            // Takes the 13 characters at zero-based indexes 3 to 15.
            val gtin: String = sFull.substring(3, 16)
            valid = isValidEan(gtin)
        }

        return valid
    }

    fun isValidEan(barcode: String): Boolean {
        if (Regex("[0-9]+").matches(barcode)) {
            if (barcode.length == 8 || barcode.length == 13) {
                val sFull: String = barcode.substring(0, barcode.length - 1)
                // The computed digit is one character, so endsWith compares it only against the
                // barcode's last digit.
                return barcode.endsWith((BarcodeValidator.checkDigit(sFull)).toString())
            }
        }

        return false
    }
}
