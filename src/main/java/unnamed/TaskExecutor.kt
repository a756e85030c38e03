package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs commands on the given executor until shutdown; later ones are dropped.
 */
class TaskExecutor(private val executor: Executor) : Executor {
    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdown.get()) return
        executor.execute { if (!shutdown.get()) command.run() }
    }

    fun shutdown() = shutdown.set(true)
}
