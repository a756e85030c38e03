/*
 * Declares one injection method per activity, each taking that activity so its injected members
 * can be filled, plus a factory for fragment components. Instances come from
 * ActivityComponentBuilderBase.build().
 */
package unnamed;

import nl.quavivan.ecoScan.main.MainNavigationActivity;
import nl.quavivan.ecoScan.recognition.activity.DetailsActivity;
import nl.quavivan.ecoScan.splash.SplashActivity;
import nl.quavivan.ecoScan.views.activities.InfoActivity;
import nl.quavivan.ecoScan.views.activities.ShopActivity;
import nl.quavivan.ecoScan.views.authentication.forgotpassword.ForgotPasswordActivity;
import nl.quavivan.ecoScan.views.authentication.login.LoginActivity;
import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity;
import nl.quavivan.ecoScan.views.authentication.registeranonymous.RegisterAnonymousActivity;
import nl.quavivan.ecoScan.views.authentication.resetpassword.ResetPasswordActivity;
import nl.quavivan.ecoScan.views.city.AddCityActivity;
import nl.quavivan.ecoScan.views.start.StartActivity;

/**
 * The component of one activity: injects each activity of the app, and builds the components of
 * its fragments.
 */
public abstract class ActivityComponentBase {
    /**
     * Each inject method takes the concrete activity type, so an activity must pass itself as its
     * own class.
     */
    public abstract void injectStartActivity(StartActivity startActivity);

    public abstract void injectSplash(SplashActivity splashActivity);

    public abstract void injectRegister(RegisterActivity register);

    public abstract void injectResetPassword(ResetPasswordActivity resetPassword);

    public abstract void injectDetailsActivity(DetailsActivity detailsActivity);

    public abstract void injectLogin(LoginActivity login);

    public abstract void injectForgotPassword(ForgotPasswordActivity forgotPassword);

    public abstract void injectInfoActivity(InfoActivity infoActivity);

    public abstract void injectAddCityActivity(AddCityActivity addCityActivity);

    public abstract void injectShopActivity(ShopActivity shopActivity);

    public abstract void injectMainNavigation(MainNavigationActivity mainNavigation);

    public abstract void injectRegisterAnonymous(RegisterAnonymousActivity registerAnonymous);

    /**
     * Returns the builder from which a fragment's component is made under this activity component.
     */
    public abstract FragmentComponentBuilderBase createFragmentBuilder();
}
