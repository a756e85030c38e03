/*
 * Wraps a Java annotation as a SourceElement whose container source is always NO_SOURCE_FILE.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSourceElement constructor(val annotation: Annotation) : SourceElement {
    override val containerSource: SourceFile
        get() = SourceFile.NO_SOURCE_FILE
}
