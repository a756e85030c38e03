/*
 * Converts between strings and byte arrays using UTF-8 in both directions.
 */
package unnamed

internal fun String.asUtf8ToByteArray() = this.toByteArray()
internal fun ByteArray.toUtf8String() = this.toString(Charsets.UTF_8)
