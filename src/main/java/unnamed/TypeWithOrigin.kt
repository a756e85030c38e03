package unnamed

/**
 * Provides the origin and enhancement types to implementers.
 */
interface TypeWithOrigin {

    val origin: UnwrappedType

    val enhancement: KotlinType

}
