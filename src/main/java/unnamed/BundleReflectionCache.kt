/*
 * Shared holders for reflective lookup: a one-element Bundle parameter-type array and a Method map
 * keyed by NavArgs class.
 */
package unnamed

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.reflect.KClass

internal object BundleReflectionCache {
    val bundleParameterTypes = arrayOf(Bundle::class.java)
    val methodCache = ArrayMap<KClass<out NavArgs>, Method>()
}
