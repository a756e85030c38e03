package unnamed

/**
 * Funnels both inheritance and override conflicts into the one reportConflict hook; for
 * inheritance conflicts the first item fills the fromSuper slot.
 */
abstract class OverrideConflictHandler : OverridingStrategy() {
    override fun inheritanceConflict(first: RankedItem, second: RankedItem) {
        reportConflict(first, second)
    }

    override fun overrideConflict(fromSuper: RankedItem, fromCurrent: RankedItem) {
        reportConflict(fromSuper, fromCurrent)
    }

    protected abstract fun reportConflict(fromSuper: RankedItem, fromCurrent: RankedItem)
}
