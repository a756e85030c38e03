/*
 * Gives implementers a list of annotations whose entries may be null.
 */
package unnamed

import java.lang.annotation.Annotation

interface Annotated {
    val annotations: List<Annotation?>
}
