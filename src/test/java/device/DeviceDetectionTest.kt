/*
 * Checks device classification under Robolectric. It covers Fire TV detection, by system feature
 * or by an Amazon manufacturer with an AFT model, and the platform name that follows from it. It
 * also covers the device type, orientation and brand taken from screen qualifiers.
 */
package device

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceDetectionTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun phoneIsNotFireTv() {
        // The default Robolectric device has neither the feature nor an Amazon build, so its
        // platform name is "androidtv".
        assertFalse(DeviceInfo.instance.isFireTv(context))
        assertFalse(DeviceInfo.isAmazonDevice())
        assertEquals("androidtv", DeviceInfo.getPlatformName(context))
    }

    @Test
    fun fireTvByFeatureOrByAmazonModel() {
        shadowOf(context.packageManager).setSystemFeature("amazon.hardware.fire_tv", true)
        assertTrue(DeviceInfo.isFireTv(context))
        assertEquals("firetv", DeviceInfo.getPlatformName(context))

        // The feature is cleared first; otherwise the model checks after it would pass on the
        // feature alone. The model "AFTMM" alone is not enough; detection also needs the
        // manufacturer "Amazon".
        shadowOf(context.packageManager).setSystemFeature("amazon.hardware.fire_tv", false)
        ShadowBuild.setModel("AFTMM")
        assertFalse(DeviceInfo.isFireTv(context))
        ShadowBuild.setManufacturer("Amazon")
        assertTrue(DeviceInfo.isFireTv(context))
        assertTrue(DeviceInfo.isAmazonDevice())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    fun compactPortraitScreenIsMobile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = DeviceUtils.currentDeviceConfig(activity)
        assertEquals(DeviceType.MOBILE, config.device.deviceType)
        assertEquals(ScreenOrientation.PORTRAIT, config.screenOrientation)
        assertEquals(AppBrand.TOUTV, config.appBrand)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun largeLandscapeScreenIsTablet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = DeviceUtils.currentDeviceConfig(activity)
        assertEquals(DeviceType.TABLET, config.device.deviceType)
        assertEquals(ScreenOrientation.LANDSCAPE, config.screenOrientation)
    }
}
