package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start (README): runs the app from its manifest (the Application, then the launcher activity and each
 * activity it opens) against the replacement server, and prints what the screen holds: the activity, its
 * fragments, the visible texts, and a screenshot in target/start-<device>.png.
 * `-Dapp.device=tv` starts it as a TV, otherwise as a phone (Launch.hardware).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class AppStart {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Test
    fun start() {
        val device = System.getProperty("app.device", "phone")
        val shown = Launch.run(Launch.launcherIntent())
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
