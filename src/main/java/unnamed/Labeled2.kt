package unnamed

/**
 * A source element that also carries a string label.
 */
interface Labeled: SourceElement {
	val label: String
}
