/*
 * Names function descriptors and marks some as special.
 */
package unnamed

interface SignatureNamer {
    fun getDefaultName(): String

    fun getNameFor(functionDescriptor: FunctionDescriptor): String

    fun isSpecial(functionDescriptor: FunctionDescriptor): Boolean

    /**
     * A non-special function gets the default name, not getNameFor's result; a special one gets
     * null.
     */
    fun getNameIfNotSpecial(functionDescriptor: FunctionDescriptor): String? {
        if (!isSpecial(functionDescriptor)) {
            return getDefaultName()
        }

        return null
    }
}
