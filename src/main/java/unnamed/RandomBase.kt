/*
 * Base for random generators: subclasses supply raw bits and ints, from which nextInt(from, until)
 * builds bounded values, and the companion forwards every call to a platform default.
 */
package unnamed

import java.io.Serializable

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextInt(from: Int, until: Int): Int {
        Preconditions.checkRange(from, until)

        val range = until - from

        // Int.MIN_VALUE here means the width is exactly 2^31, which overflows but is still a power
        // of two.
        if (range > 0 || range == Int.MIN_VALUE) {
            // Power-of-two test: for range 8, -8 and 8 is 8, so bits from nextBits are used
            // without rejection.
            if (-range and range == range) {
                val bits = Preconditions.log2(range)
                return from + nextBits(bits)
            }

            while (true) {
                val n = nextInt().ushr(1)
                val bits = n % range
                // The sum goes negative only when n falls in the last partial block of range
                // values, which is rejected to keep every remainder equally likely.
                if (n - bits + (range - 1) >= 0) {
                    return from + bits
                }
            }
        } else {
            // Examples for this case:
            // from = Integer.MIN_VALUE
            // until = Integer.MAX_VALUE
            //
            // The range overflows an Int, so values are drawn until one falls inside it.

            while (true) {
                val rn = nextInt()
                if (from <= rn && rn < until) {
                    return rn
                }
            }
        }
    }

    companion object Companion : RandomBase(), Serializable {
        private val DEFAULT_IMPL = PlatformRandom.implementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = DEFAULT_IMPL.nextBits(bitCount)
        override fun nextInt(): Int = DEFAULT_IMPL.nextInt()
        override fun nextInt(from: Int, until: Int): Int = DEFAULT_IMPL.nextInt(from, until)
    }
}
