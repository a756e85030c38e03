/*
 * Obtains a RegisterActivity from a plain Activity through RegisterActivityCaster.INSTANCE,
 * passing the result through ProvisionChecks.checkNotNull before returning it.
 */
package unnamed;

import android.app.Activity;

import nl.quavivan.ecoScan.views.authentication.register.RegisterActivity;

public final class RegisterActivityFactory implements GeneratedFactory {
    public static RegisterActivity getRegisterActivity(Activity activity) {
        return ProvisionChecks.checkNotNull(RegisterActivityCaster.INSTANCE.asRegisterActivity(activity));
    }
}
