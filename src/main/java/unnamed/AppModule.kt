package unnamed

/**
 * The module the app-wide provisions belong to; it holds no state.
 */
class AppModule
