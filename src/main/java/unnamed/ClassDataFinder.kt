/*
 * Declares lookups of package names, a package proto and class data by FqName or Request, and
 * every result is nullable.
 */
package unnamed

interface ClassDataFinder {
    fun findPackageNames(fqName: FqName): Set<String>?

    fun findPackageProto(fqName: FqName): PackageProto?

    fun findClassData(request: Request): ClassDescriptor2?

    data class Request(val classId: ClassId2, val previouslyFoundClassFileContent: ByteArray? = null, val outerClass: ClassDescriptor2? = null)
}
