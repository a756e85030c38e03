/*
 * Every Flexibility value except INFLEXIBLE counts as flexible.
 */
package unnamed

fun Flexibility.isFlexible() = this != Flexibility.INFLEXIBLE
