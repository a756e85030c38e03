package unnamed

/**
 * The value of one ProductAdviceInfo row: waste containers or an advice text.
 */
interface ProductInfoValue
