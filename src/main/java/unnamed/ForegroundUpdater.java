/*
 * Declares one asynchronous operation that takes a Context, a UUID and ForegroundDetails and
 * returns a ListenerFuture<Void>.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface ForegroundUpdater {
   ListenerFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundDetails details);
}
