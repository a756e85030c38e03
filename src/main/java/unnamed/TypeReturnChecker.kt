/*
 * Three singleton checkers decide whether a function's declared return type equals one builtin
 * type, Int, Boolean or Unit, and carry the name "must return" followed by that type.
 */
package unnamed

internal sealed class TypeReturnChecker(
    private val typeName: String,
    private val typeProvider: BuiltIns.() -> KotlinType,
) : SignatureNamer {
    override val defaultName = "must return $typeName"
    override fun getNameFor(functionDescriptor: FunctionDescriptor) =
        super.getNameFor(functionDescriptor)

    override fun isSpecial(functionDescriptor: FunctionDescriptor): Boolean {
        // The lambda runs with the descriptor's BuiltIns as receiver, so intType, booleanType or
        // unitType comes from that same BuiltIns instance.
        return functionDescriptor.returnType == functionDescriptor.getBuiltIns().typeProvider()
    }

    object IntReturnChecker : TypeReturnChecker("Int", { intType })
    object BooleanReturnChecker : TypeReturnChecker("Boolean", { booleanType })
    object UnitReturnChecker : TypeReturnChecker("Unit", { unitType })
}
