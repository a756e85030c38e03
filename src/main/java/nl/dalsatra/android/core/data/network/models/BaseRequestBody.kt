package nl.dalsatra.android.core.data.network.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Base Class from which all [API] specific request data classes inherit from.
 * */
@Keep
open class BaseRequestBody : Serializable
