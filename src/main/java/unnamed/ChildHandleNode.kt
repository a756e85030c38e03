package unnamed

class ChildHandleNode(
  val childJob: ChildJob,
) : JobNode(), ChildHandle {
  /**
   * Cancel requests are forwarded to job, while job's own cancellation is passed on to childJob as
   * its parent's.
   */
  override fun tryCancel(cause: Throwable): Boolean = job.childCancelled(cause)
  override fun invoke(cause: Throwable?) = onCancelled(cause)
  override fun onCancelled(cause: Throwable?) = childJob.parentCancelled(job)
}
