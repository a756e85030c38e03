package nl.dalsatra.android.core.data.network.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Base Class from which all [API] specific response data classes inherit from.
 *
 * Is required for handling with Generics.
 * */
@Keep
open class BaseResponseBody : Serializable
