package unnamed

/**
 * A token whose [name] is only used by [toString]. Tokens are identified
 * only by **reference** equality; multiple tokens can have the same [name].
 */
public class NamedToken<T : Any?> public constructor(
    private val name: String
) {
    /**
     * Returns the name alone, so equal strings never imply equal tokens.
     */
    override fun toString() = name
}
