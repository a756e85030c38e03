package unnamed

/**
 * Constant holding null; its type is the nullable Nothing built-in.
 */
internal class NullableNothingTypeProvider : ConstantValue<Void?>(null) {
    override fun getType(module: VisitableNode): SimpleTypeBase =
        module.builtIns.nullableNothingType
}
