package unnamed;

/**
 * Wraps a provider so that it builds its value once, at the first get(), and returns that value
 * ever after.
 */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static <T> InstanceProvider<T> of(final InstanceProvider<T> delegate) {
        return new InstanceProvider<T>() {
            private volatile T instance;

            @Override
            public T get() {
                if (instance == null) {
                    synchronized (this) {
                        if (instance == null) {
                            instance = delegate.get();
                        }
                    }
                }
                return instance;
            }
        };
    }
}
