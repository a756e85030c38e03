/*
 * Single-method interface that hands out a PendingTask typed by T.
 */
package unnamed;

public interface TaskProvider<T> {
    PendingTask<T> getTask();
}
