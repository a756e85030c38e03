package unnamed

/**
 * The module the city list API belongs to; it holds no state.
 */
class NetworkModule
