package unnamed;

import android.app.Service;

/**
 * Builds the component of one service; the service must be set before build().
 */
public interface ServiceComponentBuilderBase {
    ServiceComponentBuilderBase service(Service service);

    MessagingServiceComponentBase build();
}
