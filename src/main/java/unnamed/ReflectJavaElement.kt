/*
 * Abstract base that is a DataSource and adds no members of its own.
 */
package unnamed

abstract class ReflectJavaElement : DataSource
