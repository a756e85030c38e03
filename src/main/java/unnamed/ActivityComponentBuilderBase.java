package unnamed;

import android.app.Activity;

/**
 * Builds the component of one activity; the activity must be set before build().
 */
public interface ActivityComponentBuilderBase {
    ActivityComponentBuilderBase activity(Activity activity);

    ActivityComponentBase build();
}
