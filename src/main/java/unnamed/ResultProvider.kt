/*
 * Declares a single provide call that returns a ProvidedResult.
 */
package unnamed

interface ResultProvider {
    fun provide(): ProvidedResult
}
