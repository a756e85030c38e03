package unnamed

/**
 * A singleton marker descriptor whose presence is what callers check. Every data accessor throws
 * IllegalStateException, and only toString answers.
 */
internal object EnhancedTypeDescriptor : TypeDescriptor {
    private fun unsupported(): Nothing {
        throw IllegalStateException("No methods should be called on this descriptor. Only its presence matters")
    }

    override fun getType(): KotlinType {
        return unsupported()
    }

    override fun getSource(): SourceElement {
        return unsupported()
    }

    override fun getValueArguments(): Map<Name, ConstantValue<*>> {
        return unsupported()
    }

    override fun toString(): String = "[EnhancedType]"
}
