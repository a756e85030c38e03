/*
 * Exposes configuration values as static getters. Each getter calls get on the single static
 * INSTANCE and reads one accessor from the ConfigFlagValues it returns. Those values come from a
 * DefaultConfigFlagValues object created in the constructor, wrapped first by
 * ValueProviders.ofInstance and then by ValueProviders.memoize. Most getters return long, while
 * the API key, account id and region code getters return String.
 */
package unnamed;

// Static accessors for flag values, all read through one shared, memoized provider.
public final class ConfigFlags implements ValueProvider<ConfigFlagValues> {
    /**
     * Built during class initialization, so every static getter below reads through this one
     * object; instances made elsewhere with the public constructor get their own separate provider
     * chain.
     */
    private static final ConfigFlags INSTANCE = new ConfigFlags();
    /**
     * Assigned once in the constructor and read only by get, so the static getters reach the
     * default values solely through this field.
     */
    private final ValueProvider<ConfigFlagValues> provider;

    public ConfigFlags() {
        // The default values object is built here, once per ConfigFlags instance, before it is
        // wrapped.
        ValueProvider delegate = ValueProviders.ofInstance(new DefaultConfigFlagValues());
        // The memoized wrapper, not the plain delegate, is what get consults, so repeated getter
        // calls all go through the same wrapper.
        this.provider = ValueProviders.memoize(delegate);
    }

    public static long getMaxSessionMillis() {
        return INSTANCE.get().maxSessionMillis();
    }

    public static long getMinBatchSize() {
        return INSTANCE.get().minBatchSize();
    }

    public static long getMaxCacheAge() {
        return INSTANCE.get().maxCacheAge();
    }

    public static long getRequestTimeout() {
        return INSTANCE.get().requestTimeout();
    }

    public static long getIdleTimeout() {
        return INSTANCE.get().idleTimeout();
    }

    public static long getBatchInterval() {
        return INSTANCE.get().batchInterval();
    }

    public static long getMaxRetries() {
        return INSTANCE.get().maxRetries();
    }

    public static long getRefreshInterval() {
        return INSTANCE.get().refreshInterval();
    }

    public static long getEndpointUrl() {
        return INSTANCE.get().endpointUrl();
    }

    public static long getThrottleLimit() {
        return INSTANCE.get().throttleLimit();
    }

    public static long getSampleRate() {
        return INSTANCE.get().sampleRate();
    }

    public static long getQueueCapacity() {
        return INSTANCE.get().queueCapacity();
    }

    public static long getFlushDelay() {
        return INSTANCE.get().flushDelay();
    }

    public static long getMaxPayloadBytes() {
        return INSTANCE.get().maxPayloadBytes();
    }

    public static long getConnectTimeout() {
        return INSTANCE.get().connectTimeout();
    }

    public static long getReadTimeout() {
        return INSTANCE.get().readTimeout();
    }

    public static long getWriteTimeout() {
        return INSTANCE.get().writeTimeout();
    }

    /**
     * One of three getters that return String rather than long; the other two are getAccountId and
     * getRegionCode.
     */
    public static String getApiKey() {
        return INSTANCE.get().apiKey();
    }

    public static String getAccountId() {
        return INSTANCE.get().accountId();
    }

    public static String getRegionCode() {
        return INSTANCE.get().regionCode();
    }

    public static long getLogRetentionDays() {
        return INSTANCE.get().logRetentionDays();
    }

    public static long getMetricsInterval() {
        return INSTANCE.get().metricsInterval();
    }

    public static long getBackoffMillis() {
        return INSTANCE.get().backoffMillis();
    }

    public static long getSnapshotSize() {
        return INSTANCE.get().snapshotSize();
    }

    public static long getTaskLimit() {
        return INSTANCE.get().taskLimit();
    }

    public static long getBufferSize() {
        return INSTANCE.get().bufferSize();
    }

    public static long getPollIntervalMillis() {
        return INSTANCE.get().pollIntervalMillis();
    }

    public static long getHeartbeatMillis() {
        return INSTANCE.get().heartbeatMillis();
    }

    public static long getWindowMillis() {
        return INSTANCE.get().windowMillis();
    }

    public static long getQuotaLimit() {
        return INSTANCE.get().quotaLimit();
    }

    public static long getCheckpointInterval() {
        return INSTANCE.get().checkpointInterval();
    }

    public static long getPrefetchCount() {
        return INSTANCE.get().prefetchCount();
    }

    public static long getMaxDepth() {
        return INSTANCE.get().maxDepth();
    }

    public static long getSyncIntervalMillis() {
        return INSTANCE.get().syncIntervalMillis();
    }

    public static long getWarmupCount() {
        return INSTANCE.get().warmupCount();
    }

    @Override
    public final ConfigFlagValues get() {
        return this.provider.get();
    }
}
