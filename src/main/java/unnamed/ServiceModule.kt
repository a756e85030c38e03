package unnamed

/**
 * The module the network provisions belong to; it holds no state.
 */
class ServiceModule
