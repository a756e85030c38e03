/*
 * Holds a single shared instance that wraps a FlagsFactory in a provider and memoizes it. Each
 * static accessor calls INSTANCE.get() and reads one boolean from the FlagsContract it returns.
 * initialize calls compiled() on that contract and returns true.
 */
package unnamed;

/**
 * Static accessors for the flags contract.
 */
public final class FeatureFlags implements Provider<FlagsContract> {

    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private final Provider<FlagsContract> provider;

    public FeatureFlags() {
        Provider supplier = ProviderUtils.ofInstance(new FlagsFactory());
        // Every static method reads through this one wrapped provider, which ProviderUtils.memoize
        // builds from the FlagsFactory supplier.
        provider = ProviderUtils.memoize(supplier);
    }

    public static boolean initialize() {
        // The result of compiled() is discarded, so initialize returns true unless the call
        // throws.
        INSTANCE.get().compiled();
        return true;

    }

    public static boolean isFirstFeatureEnabled() {
        return INSTANCE.get().firstFeatureEnabled();

    }

    public static boolean isSecondFeatureEnabled() {
        return INSTANCE.get().secondFeatureEnabled();

    }

    public static boolean isFifthFeatureEnabled() {
        return INSTANCE.get().fifthFeatureEnabled();

    }

    public static boolean isThirdFeatureEnabled() {
        return INSTANCE.get().thirdFeatureEnabled();

    }

    public static boolean isFourthFeatureEnabled() {
        return INSTANCE.get().fourthFeatureEnabled();

    }

    @Override
    public final FlagsContract get() {
        return provider.get();
    }
}
