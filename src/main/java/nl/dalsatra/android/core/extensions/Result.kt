/*
 * Wraps an operation outcome as a status plus optional data, error code and message. The factories
 * fill these per status, so success never carries an error code or message, while error and
 * loading may carry data.
 */
package nl.dalsatra.android.core.extensions

data class Result<T>(val status: ResultStatus, val data: T?, val errorCode: Int?, val message: String?) {
    enum class Status { SUCCESS, ERROR, LOADING }
    typealias ResultStatus = Status

    companion object Factory {

        fun <T> success(data: T): Result<T> {
            return Result(ResultStatus.SUCCESS, data, null, null)
        }

        /**
         * All arguments are optional, so error() alone yields an ERROR result with every other
         * field null.
         */
        fun <T> error(errorCode: Int? = null, message: String? = null, data: T? = null): Result<T> {
            return Result(ResultStatus.ERROR, data, errorCode, message)
        }

        fun <T> loading(data: T? = null): Result<T> {
            return Result(ResultStatus.LOADING, data, null, null)
        }
    }
}
