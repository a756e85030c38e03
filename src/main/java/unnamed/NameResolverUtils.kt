/*
 * Index-based NameResolver lookups that build ClassId and Name values from resolved strings.
 */
package unnamed

fun NameResolver.getClassIdAt(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

fun NameResolver.getNameAt(index: Int): Name =
    Name.guessByFirstCharacter(getString(index))
