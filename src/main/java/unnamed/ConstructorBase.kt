package unnamed

/**
 * Sealed, so direct subclasses must share this package and module.
 */
sealed class ConstructorBase
