/*
 * Base for simple types whose toString shows bracketed annotations, the constructor, any type
 * arguments in angle brackets and a trailing ? when nullable; subclasses supply copies with
 * changed nullability or annotations.
 */
package unnamed

internal abstract class SimpleTypeBase : UnwrappedType(), SimpleTypeMarker, SimpleTypeTraits {

    override fun toString(): String = buildString {
        for (annotation in annotations) {
            append("[${DescriptorRenderer.DEBUG_TEXT.renderAnnotation(annotation)}] ")
        }

        append(constructor)

        if (arguments.isNotEmpty()) {
            ListUtils.joinTo(arguments, this, ", ", "<", ">")
        }

        if (isMarkedNullable) append("?")
    }.toString()

    abstract fun withNullability(nullable: Boolean): SimpleTypeBase

    abstract fun replaceAnnotations(annotations: Annotations): SimpleTypeBase
}
