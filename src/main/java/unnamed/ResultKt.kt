/*
 * Wraps throwables as ResultFailure values and rethrows them when such a value is checked.
 */
package unnamed

public fun failure(exception: Throwable): Any = Result.ResultFailure(exception)

@PublishedApi
internal fun throwOnFailure(value: Any?) {
    if (value is Result.ResultFailure) {
        throw value.exception
    }
}
