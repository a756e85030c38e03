/*
 * Holds a fixed line-and-column pair with equality and hashing by value, so it can serve as a map
 * key. It is also serializable. The shared invalid marker uses -1 for both values, so any
 * Position(-1, -1) equals it.
 */
package unnamed

import java.io.Serializable

public class Position public constructor(private val line: Int, private val column: Int) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false
        if (line != other.line) return false
        if (column != other.column) return false
        return true
    }

    override fun hashCode(): Int {
        var result = line
        result = 31 * result + column
        return result
    }

    override fun toString(): String {
        return "Position(line=$line, column=$column)"
    }

    companion object {
        private val INVALID: Position = Position(-1, -1)

        @JvmStatic
        public fun getInvalid(): Position {
            return INVALID
        }
    }
}
