/*
 * Wraps an Int constant whose type is the module's built-in int type.
 */
package unnamed

class IntValue(value: Int) : IntegerValueConstant<Int>(value) {
    override fun getType(module: ModuleDescriptor): SimpleTypeBase = module.builtIns.intType
}
