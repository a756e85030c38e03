/*
 * Builds a SourceStrategy around either the remote or the local source. A registry flag, read
 * again on each provide call, picks the source. The executor always comes from
 * TaskExecutors.defaultExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StrategyFactory implements InstanceFactory {
    private final InstanceProvider<LocalSource> localSourceProvider;
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<RemoteSource> remoteSourceProvider;

    @Override
    public final Object provide() {
        LocalSource localSource = this.localSourceProvider.provide();
        TaskExecutor executor = TaskExecutors.defaultExecutor;
        NullChecks.checkNotNull(executor);
        // Both sources are fetched from their providers on every call, before the flag decides
        // which one is used.
        RemoteSource remoteSource = this.remoteSourceProvider.provide();
        Flag<Boolean> flag = Flags.REMOTE_SOURCE_ENABLED;
        // When the flag is true the strategy wraps the remote source, otherwise the local one,
        // with the same executor either way.
        return FlagRegistry.instance().read(flag).booleanValue()
                ? new SourceStrategy<>(remoteSource, executor)
                : new SourceStrategy<>(localSource, executor);
    }

    public StrategyFactory(InstanceProvider<LocalSource> localSourceProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<RemoteSource> remoteSourceProvider) {
        this.localSourceProvider = localSourceProvider;
        this.executorProvider = executorProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }
}
