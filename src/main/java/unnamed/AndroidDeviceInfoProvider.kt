package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings

class AndroidDeviceInfoProvider(private val context: Context) : DeviceInfoProvider {

    override fun getDeviceId(): String {
            // A null setting becomes an empty string, so this never returns null.
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        }

    override fun getDeviceModel(): String {
            return (Build.MANUFACTURER + " " + Build.MODEL)
        }

}
