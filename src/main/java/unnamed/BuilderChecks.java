package unnamed;

/**
 * Checks of the component builders: a module or instance given to a builder must not be null,
 * and a required one must have been given before build().
 */
public final class BuilderChecks {
    private BuilderChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
