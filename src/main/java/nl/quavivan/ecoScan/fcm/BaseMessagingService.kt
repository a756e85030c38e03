package nl.quavivan.ecoScan.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import unnamed.Components

/**
 * Injects AppMessagingService from the object graph before its onCreate.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        Components.service(this).injectMessagingService(this as AppMessagingService)
        super.onCreate()
    }
}
