/*
 * Generic marker interface over two type parameters that declares no members.
 */
package unnamed

interface KeyValueMarker<K, V>
