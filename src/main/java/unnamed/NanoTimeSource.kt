/*
 * Supplies timestamps from System.nanoTime, which suit elapsed intervals rather than wall-clock
 * time.
 */
package unnamed

object NanoTimeSource : TimestampSource() {
    override fun getTimestamp(): Long = System.nanoTime()
}
