/*
 * Declares a source element that also carries a text label.
 */
package unnamed

interface LabeledSourceElement: SourceElement {
	val label: String
}
