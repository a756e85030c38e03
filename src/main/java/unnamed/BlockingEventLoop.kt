/*
 * An event loop tied to the thread supplied when it is constructed.
 */
package unnamed

class BlockingEventLoop(
    override val thread: Thread
) : EventLoopBase()
