/*
 * Narrows Transformable's two transforming methods to return TypeTransformer.
 */
package unnamed

interface TypeTransformer : Transformable {
    override fun withoutAnnotations(): TypeTransformer

    override fun withSubstitution(substitutor: TypeSubstitutor): TypeTransformer
}
