/*
 * Stores up to ten Int slots, with a bitmask recording which slots are set, so an unset slot can
 * be told apart from a stored zero.
 */
package unnamed

class SparseIntSlots {
    // Bit i is set when values[i] holds a value.
    private var presentMask: Int = 0

    companion object

    private val values: IntArray = IntArray(10)

    /**
     * Reads the raw slot without checking the mask, so an unset slot returns 0.
     */
    fun getValue(index: Int): Int = values[index]

    fun getValue1OrDefault(): Int = if ((presentMask and (1 shl 1)) != 0) values[1] else -1

    fun getValue7OrDefault(): Int = if ((presentMask and (1 shl 7)) != 0) values[7] else 65535

    fun getValue4OrDefault(): Int = if ((presentMask and (1 shl 4)) != 0) values[4] else 2147483647

    fun hasValue(index: Int): Boolean = ((1 shl index) and presentMask) != 0

    fun getValue5OrDefault(default: Int): Int = if ((presentMask and (1 shl 5)) != 0) values[5] else default

    /**
     * Only slots set in other are copied, overwriting ours; slots unset there keep their current
     * value.
     */
    fun mergeFrom(other: SparseIntSlots) {
        var index = 0
        while (index < 10) {
            if (other.hasValue(index)) {
                setValue(index, other.getValue(index))
            }
            ++index
        }
    }

    fun setValue(index: Int, value: Int): SparseIntSlots {
        // Out-of-range indices are ignored silently, and this is returned for chaining.
        if (index >= 0 && index < values.size) {
            presentMask = presentMask or (1 shl index)
            values[index] = value
        }
        return this
    }

    fun count(): Int = Integer.bitCount(presentMask)
}
