/*
 * Declares a loader that turns a proto message, its owning function, a type table and a type
 * deserializer into a keyed value for the function's annotations, or null; getNullLoader hands out
 * one shared loader that always returns null.
 */
package unnamed

interface AnnotationLoader {

    fun loadFunctionAnnotations(
        proto: ProtoMessage,
        ownerFunction: FunctionDescriptor,
        typeTable: TypeTable,
        typeDeserializer: TypeDeserializer
    ): KeyedValue<ProtoKey.DataKey<*>, Any?>?

    companion object {
        private val NULL_LOADER: AnnotationLoader = object : AnnotationLoader {
            override fun loadFunctionAnnotations(
                proto: ProtoMessage,
                ownerFunction: FunctionDescriptor,
                typeTable: TypeTable,
                typeDeserializer: TypeDeserializer
            ): KeyedValue<ProtoKey.DataKey<*>, Any?>? = null
        }

        fun getNullLoader(): AnnotationLoader = NULL_LOADER
    }
}
