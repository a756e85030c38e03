package unnamed;

/**
 * Makes the lifecycle a retained component holds.
 */
public final class RetainedLifecycles {
    private RetainedLifecycles() {
    }

    public static RetainedLifecycle create() {
        return new RetainedLifecycle() {
        };
    }
}
