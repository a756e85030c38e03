package unnamed

/**
 * A source element that also carries a string label.
 */
interface Labeled2: SourceElement {
	val label: String
}
