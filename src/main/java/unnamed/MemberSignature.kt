/*
 * Identifies a method or field by its name and descriptor string. toString is final and always
 * returns asString. Methods join the two parts directly, so "foo" and "(I)V" give "foo(I)V", while
 * fields put a colon between them.
 */
package unnamed

sealed class MemberSignature {
    abstract val name: String
    abstract val desc: String

    abstract fun asString(): String
    final override fun toString(): String = asString()

    data class MethodSignature(override val name: String, override val desc: String) : MemberSignature() {
        override fun asString() = "$name$desc"
    }

    data class FieldSignature(override val name: String, override val desc: String) : MemberSignature() {
        /**
         * fieldName and fieldDesc are only read-only aliases of name and desc.
         */
        val fieldName get() = name
        val fieldDesc get() = desc

        override fun asString() = "$name:$desc"
    }
}
