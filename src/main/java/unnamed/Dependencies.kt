package unnamed

/**
 * Provides the scope and router types to implementers.
 */
interface Dependencies {

    val scope: UnwrappedType

    val router: KotlinType

}
