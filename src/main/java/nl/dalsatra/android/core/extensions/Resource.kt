package nl.dalsatra.android.core.extensions

/**
 * The name some use cases give [Result]; both are one type.
 */
typealias Resource<T> = Result<T>
