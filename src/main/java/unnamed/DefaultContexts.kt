package unnamed

public object DefaultContexts {
    private val defaultDispatcher: Dispatcher = DispatcherFactory.createDefault()
    private val sharedDispatcher: Dispatcher

    init {
        // Touches the singleton so that its class is initialised before the shared dispatcher
        DispatcherSingleton.INSTANCE
        sharedDispatcher = SharedScheduler.INSTANCE.toDispatcher()
    }

    public fun getDefaultScope(): Dispatcher {
        return defaultDispatcher
    }

    public fun getSharedScope(): Dispatcher {
        return sharedDispatcher
    }

    public fun getMainDispatcher(): MainDispatcher {
        return MainDispatcherHolder.dispatcher
    }
}
