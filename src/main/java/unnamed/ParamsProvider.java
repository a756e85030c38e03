/*
 * Exposes three string-keyed maps: parameters, extras, and a toMap view.
 */
package unnamed;

import java.util.Map;

public interface ParamsProvider {
   Map<String, Object> getParams();

   Map<String, Object> getExtras();

   Map<String, Object> toMap();
}
