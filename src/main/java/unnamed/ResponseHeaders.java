/*
 * Narrows the inherited c method to return a map from strings to string lists.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ResponseHeaders extends com.google.android.gms.internal.ads.d5 {

    @Override
    Map<String, List<String>> c();
}
