/*
 * Exposes a loaded JVM class as a KotlinJvmBinaryClass by reading its annotations and members
 * through reflection. Instances come only from Factory.fromClass, which returns null when the
 * collected annotations yield no header. Equality and hashing follow the wrapped Class alone.
 */
package unnamed

class ReflectKotlinClass private constructor(
    val klass: Class<*>,
    private val classHeader: KotlinClassHeader
) : KotlinJvmBinaryClass {
    /**
     * For a class named a.b.C this gives a/b/C.class.
     */
    override fun getLocation() = klass.name.replace('.', '/') + ".class"
    override fun getClassId(): ClassId = ReflectionClassFactory.createClassId(klass)

    override fun hashCode(): Int {
        return klass.hashCode()
    }

    override fun equals(other: Any?) = other is ReflectKotlinClass && klass == other.klass

    override fun getKotlinClassHeader(): KotlinClassHeader = classHeader

    /**
     * The buffer argument is ignored; annotations are read from klass by reflection.
     */
    override fun visitAnnotations(visitor: KotlinJvmBinaryClass.AnnotationVisitor, buffer: ByteArray?) {
        ReflectionClassReader.readAnnotations(klass, visitor)
    }

    override fun visitMembers(visitor: KotlinJvmBinaryClass.MemberVisitor, buffer: ByteArray?) {
        ReflectionClassReader.readMembers(klass, visitor)
    }

    override fun toString() = ReflectKotlinClass::class.java.name + ": " + klass

    companion object Factory {
        fun fromClass(klass: Class<*>): ReflectKotlinClass? {
            val metadataCollector = ClassMetadataCollector()
            ReflectionClassReader.readAnnotations(klass, metadataCollector)
            val classHeader = metadataCollector.createHeader() ?: return null
            return ReflectKotlinClass(klass, classHeader)
        }
    }
}
