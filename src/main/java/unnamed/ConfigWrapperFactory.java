/*
 * Each create() call builds a new ConfigWrapper from whatever the stored ValueSource returns at
 * that moment.
 */
package unnamed;

public final class ConfigWrapperFactory implements InstanceFactory {
  private final ValueSource<ConfigSource> source;
  
  @Override
  public final Object create() {
    return new ConfigWrapper(this.source.get());
  }
  
  public ConfigWrapperFactory(ValueSource<ConfigSource> source) {
    this.source = source;
  }
}
