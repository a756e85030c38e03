/*
 * Each object narrows the plain Activity or Fragment that a component is built with to one
 * concrete screen class, through a single static provider. The cast with as is checked at run
 * time, so handing a module the wrong screen throws ClassCastException at provision instead of
 * returning null. Activity modules all name their method provideActivity, and fragment modules
 * name theirs provideFragment.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import nl.quavivan.ecoScan.home.HomeFragment
import nl.quavivan.ecoScan.main.MainNavigationActivity
import nl.quavivan.ecoScan.scan.ScanFragment
import nl.quavivan.ecoScan.scan.location.LocationFragment
import nl.quavivan.ecoScan.scan.product.ProductFragment
import nl.quavivan.ecoScan.scan.validation.ScanValidationFragment
import nl.quavivan.ecoScan.scan.wastecontaineradvice.WasteContainerAdviceFragment
import nl.quavivan.ecoScan.splash.SplashActivity
import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity
import nl.quavivan.ecoScan.views.city.info.CityInfoFragment
import nl.quavivan.ecoScan.views.city.search.CitySearchFragment

/*
 * Modules of the activity and fragment components: each gives the component's activity or
 * fragment as the screen type its presenter and navigator take.
 */

object SplashActivityModule {
    /**
     * JvmStatic makes provideActivity a real static method on the object's class, so Java code
     * calls it without going through INSTANCE.
     */
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as SplashActivity
}

object LoginActivityModule {
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as LoginActivity
}

object RegisterActivityModule {
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as RegisterActivity
}

object RegisterAnonymousActivityModule {
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as RegisterAnonymousActivity
}

object ForgotPasswordActivityModule {
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as ForgotPasswordActivity
}

object ResetPasswordActivityModule {
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as ResetPasswordActivity
}

/**
 * These modules hold no state, so any number of components can share one object.
 */
object MainNavigationActivityModule {
    @JvmStatic
    fun provideActivity(activity: Activity) = activity as MainNavigationActivity
}

/**
 * From here on the modules take a Fragment, and the result is the fragment subclass, not its host
 * activity.
 */
object CitySearchFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as CitySearchFragment
}

object CityInfoFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as CityInfoFragment
}

object HomeFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as HomeFragment
}

object ScanFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as ScanFragment
}

object ProductFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as ProductFragment
}

object LocationFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as LocationFragment
}

/**
 * The parameter is non-null, so a null argument passed from Java fails its null check before the
 * cast.
 */
object WasteContainerAdviceFragmentModule {
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as WasteContainerAdviceFragment
}

object ScanValidationFragmentModule {
    /**
     * The return type is inferred from the cast, so it is ScanValidationFragment and not Fragment.
     */
    @JvmStatic
    fun provideFragment(fragment: Fragment) = fragment as ScanValidationFragment
}
