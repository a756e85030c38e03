/*
 * True when the class is eligible and keys() contains its id's key.
 */
package unnamed

fun GuardrailFeed.isClassInSet(classDescriptor: ClassDescriptor): Boolean {
    return classDescriptor.isEligible() && keys().contains(classDescriptor.idOrNull()?.asKey())
}
