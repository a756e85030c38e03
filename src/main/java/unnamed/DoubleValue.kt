package unnamed

class DoubleValue(value: Double) : ConstantValue<Double>(value) {
    /**
     * The type comes from the module's builtIns rather than from the value itself.
     */
    override fun getType(module: ModuleDescriptor): SimpleTypeBase {
        return module.builtIns.doubleType
    }

    override fun toString(): String {
        return value.toString() + ".toDouble()"
    }
}
