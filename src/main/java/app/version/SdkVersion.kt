package app.version

import android.os.Build
import app.compat.SdkExtensions
import java.util.Locale

/**
 * Registers SDK extension versions with [app.compat.SdkExtensions] on devices running API 30 or higher.
 */
object SdkVersion {

    /**
     * Every registration is gated on API 30 alone, so devices below 30 register nothing and
     * devices at 30 or above register all four values, in this order.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            SdkExtensions.register(30)
        }
        if (sdkInt >= 30) {
            SdkExtensions.register(31)
        }
        if (sdkInt >= 30) {
            SdkExtensions.register(33)
        }
        if (sdkInt >= 30) {
            SdkExtensions.register(1000000)
        }
    }

    /**
     * Returns `true` if the device runs:
     * - API ≥ 35, OR
     * - API 34 on a pre-release build whose upper-cased codename sorts
     *   at or after "VANILLAICECREAM".
     */
    fun isAtLeastVanillaIceCream(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        return when {
            sdkInt >= 35 -> true

            sdkInt >= 34 -> {
                // Codename "REL" means a finalised (not pre-release) build;
                // only pre-release codenames need the alphabetical comparison.
                val codename = Build.VERSION.CODENAME
                // Both sides are upper-cased with Locale.ROOT so the device locale cannot change
                // the ordering; a codename equal to the target compares to 0 and counts as
                // reached.
                codename != "REL" &&
                    codename.uppercase(Locale.ROOT).let { upper ->
                        upper.compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0
                    }
            }

            else -> false
        }
    }
}
