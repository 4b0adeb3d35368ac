package app.ui2

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import logging.Logger
import app.resources.R
import app.resources2.ResourceProvider
import config.DeviceConfigurationService
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.logstash.models.DeviceType

/**
 * This implementation of [DeviceConfigurationService] provides the type of device
 * this application is running on: tablet or phone from the resources, TV from the
 * UI mode and the hardware features.
 * It's possible to detect when we have a tablet with [isTablet] methods.
 */
class DeviceTypeProvider(
    private val resourcesService: ResourceProvider,
    private val logger: Logger,
    private val context: Context
) :
    DeviceConfigurationService {

    /**
     * A failure to read the camera list does not count as no camera, so in isTvDevice it alone
     * does not make the device a TV.
     */
    private fun hasNoCamera(cameraManager: CameraManager): Boolean {
        return try {
            cameraManager.cameraIdList.isEmpty()
        } catch (e: CameraAccessException) {
            logger.log(logTag, e)
            // Couldn't read the camera list for some reason
            false
        }
    }

    private fun detectDeviceType(): DeviceType {
        val deviceType = when (isTablet()) {
            true -> DeviceType.TABLET
            false -> DeviceType.PHONE
        }

        // A TV match overrides the tablet/phone answer, so a tablet that meets any TV signal
        // reports TV.
        return when (isTvDevice(context)) {
            true -> DeviceType.TV
            else -> deviceType
        }
    }

    private fun isTvDevice(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val packageManager = context.packageManager
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        // Any one signal is enough: TV UI mode, no touchscreen, the leanback feature, or no
        // camera. A camera-less phone is therefore reported as TV.
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                || !packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || hasNoCamera(cameraManager)
    }

    /**
     * This is computed once, during construction, and then cached. It must stay after the
     * constructor properties it reads. Later changes to resources or UI mode are not reflected.
     */
    private val deviceType = detectDeviceType()

    override fun isTablet(): Boolean {
        return resourcesService.hasResource(R.dimen.res_id_single)
    }

    override fun getDeviceType(): DeviceType {
        return deviceType
    }

    companion object {
        private val logTag = DefaultLogServiceTag.joinTags(
            "Service", javaClass.simpleName
        )
    }
}
