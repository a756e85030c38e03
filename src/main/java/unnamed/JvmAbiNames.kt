/*
 * Turns a JVM accessor method name into the property names it could belong to. A get-getter has
 * its prefix removed and its first letter lowered. An is-getter keeps its whole name. A setter
 * name gives two candidates: the plain property and an is-prefixed boolean one. Each rule goes
 * through accessorName, which refuses special names and any prefix followed by nothing or by a
 * lowercase letter.
 */
package unnamed

object JvmAbiNames {

    @JvmStatic
    fun propertyNamesOf(methodName: Name): List<Name> {
        val s = methodName.asString()
        return when {
            AccessorNaming.isGetterName(s) -> listOfNotNull(getterName(methodName))
            AccessorNaming.isSetterName(s) -> setterNamesOf(methodName)
            else -> SpecialGetterNames.propertyNameCandidates(methodName)
        }
    }

    @JvmStatic
    fun getterName(methodName: Name): Name? {
        // Example: getUrl gives url, and isEmpty stays isEmpty; the is form is tried only when the
        // get form fails.
        return accessorName(methodName, prefix = "get")
            ?: accessorName(methodName, prefix = "is", changeFirstLetterCase = false)
    }

    @JvmStatic
    fun setterName(methodName: Name, isBoolean: Boolean): Name? {
        return accessorName(
            methodName,
            prefix = "set",
            changeFirstLetterCase = true,
            prohibitedPrefix = if (isBoolean) "is" else null
        )
    }

    private fun accessorName(
        methodName: Name,
        prefix: String,
        changeFirstLetterCase: Boolean = true,
        prohibitedPrefix: String? = null
    ): Name? {
        if (methodName.isSpecial) return null
        val identifier = methodName.identifier
        if (!identifier.startsWith(prefix)) return null
        if (identifier.length == prefix.length) return null
        // A lowercase letter right after the prefix means the prefix is part of a longer word, as
        // in "settle".
        if (identifier[prefix.length] in 'a'..'z') return null

        if (prohibitedPrefix != null) {
            // This result keeps the rest of the name unchanged and skips the identifier check, so
            // setEnabled becomes isEnabled.
            return Name.identifier(prohibitedPrefix + identifier.removePrefix(prefix))
        }

        if (!changeFirstLetterCase) return methodName

        val newIdentifier = CaseUtils.decapitalize(identifier.removePrefix(prefix), true)

        // If the decapitalized rest is not a valid identifier, the candidate is dropped.
        return if (Name.isValidIdentifier(newIdentifier)) Name.identifier(newIdentifier) else null
    }

    /**
     * The plain candidate comes first and the is form second; setEnabled gives enabled, then
     * isEnabled.
     */
    @JvmStatic
    fun setterNamesOf(methodName: Name): List<Name> =
        listOf(setterName(methodName, false), setterName(methodName, true)).mapNotNull { it }
}
