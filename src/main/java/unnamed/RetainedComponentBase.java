package unnamed;

/**
 * The retained component: its lifecycle, and builders of the activity components below it.
 */
public abstract class RetainedComponentBase {
    public abstract RetainedLifecycle createService();

    public abstract ActivityComponentBuilderBase activityBuilder();
}
