/*
 * Pools recycled segments in striped linked lists. Each stripe's head stores the pooled byte total
 * in its limit, and a marker segment sits in a stripe while take holds it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {
    private val MAX_SIZE = 64 * 1024

    private val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false, false)

    /**
     * Rounds 2n-1 down to a power of two so it works as a mask; 4 processors give 7, hence 4
     * stripes.
     */
    private val stripeCount =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    private val stripes: Array<AtomicReference<Segment?>> = Array(stripeCount) { AtomicReference<Segment?>() }

    private fun getStripe(): AtomicReference<Segment?> {
        // With 4 stripes the mask is 3, so thread id 10 picks stripe 2.
        val stripeIndex = (Thread.currentThread().id and (stripeCount - 1).toLong()).toInt()
        return stripes[stripeIndex]
    }

    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val stripe = getStripe()
        val next = stripe.get()

        if (next === EMPTY_SEGMENT) return // A take is in progress.

        val byteCount = next?.limit ?: 0
        if (byteCount >= MAX_SIZE) return // Pool is full.

        segment.next = next
        segment.pos = 0
        // The new head records the pooled total: an empty stripe gives 8192, a second segment
        // 16384.
        segment.limit = byteCount + 8192

        // If another thread changed the stripe meanwhile, the segment is dropped, not retried.
        if (!stripe.compareAndSet(next, segment)) {
            segment.next = null
        }
    }

    /**
     * Returns a new empty segment, or takes one from the pool.
     */
    @JvmStatic
    fun take(): Segment {
        val stripe = getStripe()
        // The marker makes recycle skip this stripe until it is set again below.
        val result = stripe.getAndSet(EMPTY_SEGMENT)
        when {
            result === EMPTY_SEGMENT -> {
                return Segment()
            }
            result == null -> {
                stripe.set(null)
                return Segment()
            }
            else -> {
                stripe.set(result.next)
                result.next = null
                result.limit = 0
                return result
            }
        }
    }
}
