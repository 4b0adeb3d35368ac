package start

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.ReplacementServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The start (README): runs the app from its manifest (the Application, then the launcher activity and each
 * activity it opens) against the replacement server, and prints what the screen holds: the activity, its
 * fragments, the visible texts, and a screenshot in target/start-<device>.png.
 * `-Dapp.device=tv` starts it as a TV (television UI mode and the leanback feature), otherwise as a phone
 * (a touchscreen and a back camera, which Robolectric's default device lacks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApplication::class, shadows = [PlayServicesOnDevice::class])
class AppStart {
    companion object {
        private lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic fun startServer() {
            server = ReplacementServer.start(0)
            System.setProperty("ott.baseUrl", server.ottBaseUrl())
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()

        /**
         * A phone has a touchscreen and a back camera (Robolectric's default device has no camera, which the app
         * counts as a TV). The app reads its device type once, when the Application is injected, so
         * [DeviceApplication] calls this before its onCreate.
         */
        fun phoneHardware(app: Application) {
            if (System.getProperty("app.device", "phone") == "tv") return
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true)
            val backCamera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(backCamera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", backCamera)
        }
    }

    @Test
    fun start() {
        val device = System.getProperty("app.device", "phone")
        val app = RuntimeEnvironment.getApplication()
        if (device == "tv") {
            RuntimeEnvironment.setQualifiers("+television")
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", intent)
        var activity: Activity? = null
        var quiet = 0
        while (quiet < 30) { // until nothing new starts for three seconds
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                quiet = 0
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the clock moves with the wait
            intent = shadowOf(app).nextStartedActivity
            if (intent == null) { quiet++; Thread.sleep(100) }
        }
        val shown = activity!!
        println("activity: ${shown.javaClass.name}${if (shown.isFinishing) " (finishing)" else ""}")
        (shown as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragment(it, "  ") }
        val root = shown.window.decorView
        texts(root).forEach { println("text: $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Robolectric's default graphics mode can't draw every Compose image: the picture then stops there.
            runCatching { root.draw(Canvas(bitmap)) }.onFailure { println("screenshot: drawn up to $it") }
            val file = File("target/start-$device.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        println("${indent}fragment: ${fragment.javaClass.name}${if (fragment.isVisible) "" else " (hidden)"}")
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
