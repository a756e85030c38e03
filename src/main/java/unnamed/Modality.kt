/*
 * Maps declaration flags to one modality; sealed wins over abstract, then open.
 */
package unnamed

enum class Modality {
	FINAL, SEALED, OPEN, ABSTRACT;

	companion object {
		fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality = when {
			isSealed -> SEALED
			isAbstract -> ABSTRACT
			isOpen -> OPEN
			else -> FINAL
		}
	}
}
