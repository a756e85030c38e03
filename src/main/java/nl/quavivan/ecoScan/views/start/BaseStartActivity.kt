package nl.quavivan.ecoScan.views.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.Components

/**
 * Injects StartActivity from the object graph before its onCreate.
 */
abstract class BaseStartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectStartActivity(this as StartActivity)
        super.onCreate(savedInstanceState)
    }
}
