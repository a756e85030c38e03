/*
 * Source element for a package fragment that has no backing source file.
 */
package unnamed

/**
 * Source element for a package fragment.
 */
class PackageSource(private val packageFragment: PackageFragment2) : SourceElement {

    override fun getSource(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }

    override fun toString(): String {
        // Prints the fragment followed by the key set of its class files by name.
        return "$packageFragment: ${packageFragment.classFilesByName().keys}"
    }
}
