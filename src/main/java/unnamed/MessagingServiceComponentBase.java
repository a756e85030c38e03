package unnamed;

import nl.quavivan.ecoScan.fcm.AppMessagingService;

/**
 * The component of the messaging service.
 */
public abstract class MessagingServiceComponentBase {
    public abstract void injectMessagingService(AppMessagingService appMessagingService);
}
