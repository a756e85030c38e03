package unnamed;

/**
 * Builds the retained component from which activity components are made.
 */
public interface RetainedComponentBuilderBase {
    RetainedComponentBase build();
}
