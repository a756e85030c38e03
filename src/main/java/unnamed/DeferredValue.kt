/*
 * Zero-argument initializer that, when invoked, returns owner's delegate value, read from its
 * delegate source and bound receiver.
 */
package unnamed

private class DeferredValue(private val owner: PropertyReference) : Lambda<Any?>(0), Initializer<Any?> {
  override fun invoke(): Any? = owner.getDelegateValue(owner.delegateSource(), owner.boundReceiver())
}
