/*
 * Base for classes that supply a Long timestamp through getTimestamp().
 */
package unnamed

abstract class TimestampSource {
    abstract fun getTimestamp(): Long
}
