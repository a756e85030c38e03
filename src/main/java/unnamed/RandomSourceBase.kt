/*
 * Backs RandomBase with a Random that a subclass supplies; nextBits passes one nextInt value and
 * bitCount to takeUpperBits.
 */
package unnamed

import java.util.Random

internal abstract class RandomSourceBase : RandomBase() {
    override fun nextBits(bitCount: Int): Int = Preconditions.takeUpperBits(random.nextInt(), bitCount)

    override fun nextInt(): Int = random.nextInt()

    abstract val random: Random
}
