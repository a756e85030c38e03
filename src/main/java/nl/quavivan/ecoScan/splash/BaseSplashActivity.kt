package nl.quavivan.ecoScan.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.Components
import unnamed.SplashView

/**
 * Injects SplashActivity from the object graph before its onCreate.
 */
abstract class BaseSplashActivity : AppCompatActivity() {
    /** The screen as its presenter sees it. */
    abstract val view: SplashView

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.activity(this).injectSplash(this as SplashActivity)
        super.onCreate(savedInstanceState)
    }
}
