/*
 * A JavaTypeSource that also exposes its reflected java.lang.reflect.Type through javaType.
 */
package unnamed

import java.lang.reflect.Type

interface ReflectiveTypeProvider : JavaTypeSource {
    val javaType: Type
}
