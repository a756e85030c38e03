/*
 * Error subclass carrying only a message, so catch blocks for Exception do not catch it.
 */
package unnamed

class ContractViolationError(message: String) : Error(message)
