package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Multibound sets of the object graph.
 */
public final class SetFactory {
    private SetFactory() {
    }

    public static <T> Set<T> emptySet() {
        return Collections.emptySet();
    }
}
