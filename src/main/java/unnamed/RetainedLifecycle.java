package unnamed;

/**
 * The lifecycle of the retained component that the activity components hang from.
 */
public interface RetainedLifecycle {
}
