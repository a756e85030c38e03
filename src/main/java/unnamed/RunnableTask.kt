/*
 * Scheduler task that runs a Runnable and then notifies its task context. toString shows the
 * block's class and address, the submission time and the context.
 */
package unnamed

class RunnableTask(@JvmField val block: Runnable, time: Long, taskContext: TaskContext) : SchedulerTask(time, taskContext) {

  override fun run() {
    try {
      block.run()
    } finally {
      this.taskContext.afterTask()
    }
  }

  override fun toString(): String =
      "Task[" + DebugStrings.classSimpleName(block) + '@' + DebugStrings.hexAddress(block) + ", " + submissionTime + ", " + taskContext + ']'
}
