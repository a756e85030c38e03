/*
 * Holds a String value on top of ConstructorBase and adds no behavior.
 */
package unnamed

class StringValue(val value: String) : ConstructorBase()
