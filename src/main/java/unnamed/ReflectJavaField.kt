/*
 * Adapts a reflected Java field, reporting its generic type and enum-constant status, and always
 * reporting no constant initializer.
 */
package unnamed

import java.lang.reflect.Field

class ReflectJavaField(private val member: Field) : JavaMemberBase(), ClassConstructorDescriptor {
    override val isEnumEntry: Boolean get() = getMember().isEnumConstant

    override fun getMember(): Field = member
    override fun getType(): ReflectType = ReflectType.create(getMember().genericType)
    override fun hasConstantInitializer() = false
}
