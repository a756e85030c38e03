/*
 * Three retention levels: RUNTIME, BINARY and SOURCE.
 */
package unnamed

enum class Retention {
    RUNTIME,
    BINARY,
    SOURCE;
}
