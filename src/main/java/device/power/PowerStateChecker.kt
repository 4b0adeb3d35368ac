package device.power

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager

class PowerStateChecker(private val context: Context) : PowerStateService
{
	// System services are looked up on each access
	private val activityManager: ActivityManager
		get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager


	private val powerManager: PowerManager
		get() = context.getSystemService(Context.POWER_SERVICE) as PowerManager

	// Check if app is whitelisted from battery optimizations
	override fun isIgnoringBatteryOptimizations(): Boolean
	{
		// Asks only about this app's own package.
		return powerManager.isIgnoringBatteryOptimizations(context.packageName)
	}

	// Check if device is in Doze mode
	override fun isDeviceIdle(): Boolean
	{
		// Doze state changes over time; the value holds only at the moment of the call.
		return powerManager.isDeviceIdleMode
	}

	// Check if OS has restricted app background activity
	override fun isBackgroundRestricted(): Boolean
	{
		// isBackgroundRestricted exists only from API 28 (P), so older versions report not
		// restricted.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			activityManager.isBackgroundRestricted
		} else
		{
			false
		}
	}

}
