/*
 * Extension reducing a reflective Type, such as List<String>, to its raw Class through Moshi.
 */
package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

public fun Type.rawType(): Class<*> = Types.getRawType(this)
