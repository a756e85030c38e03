/*
 * Holds a shared lock object and the Class reference for Metadata.
 */
package unnamed

val lock: Any = Any()

val metadataClass: Class<Metadata> =
    Metadata::class.java
