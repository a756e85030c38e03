/*
 * A SourceElement that additionally exposes a DataSource through its source property.
 */
package unnamed

interface ValueSource : SourceElement {
    val source: DataSource
}
