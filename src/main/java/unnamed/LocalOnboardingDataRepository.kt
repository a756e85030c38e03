/*
 * Stores whether onboarding is completed as a single boolean preference, reading false when it was
 * never written.
 */
package unnamed

import android.content.Context

class LocalOnboardingDataRepository(private val context: Context) : OnboardingDataRepository {

    override fun isCompleted() = PreferenceHelper.getBoolean(context, KEY_COMPLETED, false)

    override fun setCompleted(completed: Boolean) = PreferenceHelper.putBoolean(context, KEY_COMPLETED, completed)

    companion object {
        private const val KEY_COMPLETED = "onboarding_completed"
    }
}
