package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings

class AndroidDeviceInfoProvider(private val context: Context) : DeviceInfoProvider {

    override val androidId: String
        get() {
            // A null setting becomes an empty string, so this property never returns null.
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        }

    override val deviceModel: String
        get() {
            return (Build.MANUFACTURER + " " + Build.MODEL)
        }

}
