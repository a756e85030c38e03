package unnamed

class ThreadHolder(
    override val thread: Thread
) : EventLoopBase()
