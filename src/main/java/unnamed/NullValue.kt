/*
 * Represents a null constant typed as the built-in nullable Nothing type.
 */
package unnamed

internal class NullValue : ConstantValue<Void?>(null) {
    override fun getType(module: ModuleDescriptor): SimpleTypeBase =
        module.builtIns.nullableNothingType
}
