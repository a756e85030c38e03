package unnamed

import android.graphics.Rect

public class SearchBox(private val id: String, public val bounds: Rect) {

    /**
     * Equal only when id and bounds both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SearchBox) return false

        if (id != other.id) return false
        return bounds == other.bounds
    }

    /**
     * Uses the same fields as equals, so equal boxes hash alike.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + bounds.hashCode()

    override fun toString(): String {
        return "SearchBox(id=$id, bounds=$bounds)"
    }
}
