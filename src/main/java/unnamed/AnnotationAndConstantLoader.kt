/*
 * Declares how annotations, of generic type A, and constant values, of type C, are read for each
 * kind of declaration described by proto messages. Most calls take a ProtoContainer for the
 * enclosing declaration plus the element's own proto, while type and type-parameter lookups take a
 * NameResolver instead.
 */
package unnamed

interface AnnotationAndConstantLoader<A : Any, C : Any> {
	fun loadClassAnnotations(container: ProtoContainer, classProto: DeclarationProto): List<A>

	fun loadExtensionReceiverParameterAnnotations(proto: ProtoContainer.Class): List<A>
	fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): List<A>
	fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): List<A>

	/**
	 * parameterIndex picks the parameter within callProto, and source tells which kind of callable
	 * is being read.
	 */
	fun loadValueParameterAnnotations(
		container: ProtoContainer,
		callProto: CallableProto,
		source: CallableKind,
		parameterIndex: Int,
		proto: ValueParameterProto
	): List<A>

	fun loadAnnotationDefaultValue(
		container: ProtoContainer, proto: DeclarationProto, expectedType: KotlinType
	): C?

	fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<A>

	fun loadCallableAnnotations(container: ProtoContainer, proto: CallableProto, source: CallableKind): List<A>

	fun loadPropertyAnnotations(container: ProtoContainer, proto: CallableProto, source: CallableKind): List<A>

	fun loadBackingFieldAnnotations(container: ProtoContainer, proto: DeclarationProto): List<A>
}
