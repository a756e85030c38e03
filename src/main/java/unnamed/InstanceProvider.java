package unnamed;

/**
 * Supplies one binding of the object graph.
 */
public interface InstanceProvider<T> {
    T get();
}
