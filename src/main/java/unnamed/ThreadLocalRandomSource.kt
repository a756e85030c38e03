/*
 * Random source backed by ThreadLocalRandom for the calling thread.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(fromInclusive: Int, untilExclusive: Int): Int {
        // Returns a value in the range fromInclusive to untilExclusive, excluding untilExclusive.
        // ThreadLocalRandom throws IllegalArgumentException when fromInclusive is not below
        // untilExclusive.
        return ThreadLocalRandom.current().nextInt(fromInclusive, untilExclusive)
    }
}
