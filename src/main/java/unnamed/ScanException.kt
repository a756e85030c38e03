/*
 * Unchecked exception that can be created with or without a nullable message.
 */
package unnamed

class ScanException : RuntimeException {

    constructor() : super()

    constructor(message: String?) : super(message)
}
