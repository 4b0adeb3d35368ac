package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.KeyEvent
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MediaCardBinding
import app.databinding2.ShowBinding2
import app.player.PlayerController
import backend.ReplacementServer
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import tv.tou.android.authentication.viewmodels.SignInViewModelTv
import tv.tou.android.R
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.show.views.OttShowFragment

/** Runs the app as the system would: each activity it starts is created in turn, the main looper's clock moving with the wait. */
object Launch {
    /** What crashed the app's threads since the last look (DeviceApplication makes this the process's handler). */
    val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    /** Set by a test that expects the app to crash: its crashes are then left in [crashes]. */
    var crashesExpected = false

    /**
     * The device the system property `app.device` names: `tv` gives a TV (a 960x540dp landscape screen,
     * television UI mode and the leanback feature), anything else a phone (a touchscreen and a back camera,
     * which Robolectric's default device lacks: the app counts a device without a camera as a TV). The app
     * reads its device type once, when the Application is injected, so [DeviceApplication] calls this first.
     */
    fun hardware(app: Application) {
        val packages = shadowOf(app.packageManager)
        if (System.getProperty("app.device") == "tv") {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television")
            packages.setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        } else {
            packages.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true)
            val backCamera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(backCamera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", backCamera)
        }
        // Online, as the app's devices are: Robolectric's active network has no capabilities, so the app counted itself offline.
        val network = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
    }

    fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    /** The launcher intent with a deep link [url], as the system hands it to the app. */
    fun link(url: String): Intent = launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))

    /**
     * Starts [first] and each activity started after it (stopping the one it covers, and [over], the running activity
     * that started [first]), until nothing new starts for [quietSeconds]; returns the last one.
     */
    fun run(first: Intent, quietSeconds: Int = 3, over: Activity? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        foreground.removeAll { it.get().application !== app } // a former test's
        covers.keys.removeAll { it.get().application !== app }
        var intent: Intent? = first
        var shown: ActivityController<Activity>? = foreground.lastOrNull { over != null && it.get() === over }
        var quiet = 0
        while (quiet < quietSeconds * 10) {
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                // The activity the new one covers is stopped, as the system does: what it does while started stops.
                val covered = shown?.pause()?.stop()?.also { foreground -= it }
                shown = Robolectric.buildActivity(type, intent).setup().also { foreground += it; covered?.let { below -> covers[it] = below } }
                quiet = 0
            }
            idle(100)
            intent = shadowOf(app).nextStartedActivity
            if (intent == null) { quiet++; Thread.sleep(100) }
        }
        return shown!!.get()
    }

    /** The back key on [activity]; once it finishes, it is torn down and the activity below it comes back, as the system does. */
    fun back(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle(500)
        val finished = foreground.filter { it.get() === activity && activity.isFinishing }
        finished.forEach { it.pause().stop().destroy(); foreground -= it }
        idle(500)
        finished.mapNotNull { covers.remove(it) }.filter { !it.get().isFinishing }.forEach { it.restart().resume(); foreground += it }
        idle(500)
    }

    /** Opens the phone home carousel's show, La maison bleue, through its call to action; returns its page once its episodes show. */
    fun openShow(main: Activity): OttShowFragment {
        waitFor(10) { viewWithText(main.window.decorView, main.getString(R.string.info_cta_text)) != null }
        var cta = viewWithText(main.window.decorView, main.getString(R.string.info_cta_text))!!
        while (!cta.isClickable) cta = cta.parent as View
        cta.performClick()
        waitFor(10) { (page(main) as? OttShowFragment)?.getRecyclerView()?.let { it.scrollToPosition(3); viewWithText(it, "L'arrivée") } != null }
        return page(main) as OttShowFragment
    }

    /** The phone show page's card of the episode [title]. */
    fun card(show: OttShowFragment, title: String): MediaCardBinding = episode(show, title).mediaCard

    /** The show page's row of the episode [title]. */
    fun episode(show: OttShowFragment, title: String): ShowBinding2 {
        val list = show.getRecyclerView()!!
        // Each row scrolled to in turn, from the top, until the episode's shows.
        var row = (0 until list.adapter!!.itemCount).firstNotNullOf { list.scrollToPosition(it); idle(100); viewWithText(list, title) }
        while (row.parent !is RecyclerView) row = row.parent as View
        return DataBindingUtil.getBinding<ShowBinding2>(row)!!
    }

    /** Picks [title] on the show page: its card opens the player (over [main] when [over]), which plays it. */
    fun pick(main: Activity, show: OttShowFragment, title: String, over: Boolean = false): Activity {
        val controller: PlayerController = graph("playerController")
        card(show, title).cardView.performClick()
        waitFor(10) { shadowOf(main.application).peekNextStartedActivity() != null }
        return run(shadowOf(main.application).nextStartedActivity, over = main.takeIf { over }).also { waitFor(30) { controller.isPlaying() } }
    }

    /** The activities [run] started that nothing covers yet. */
    private val foreground = mutableListOf<ActivityController<Activity>>()

    /** The activity each one [run] started covers (stopped until it finishes). */
    private val covers = mutableMapOf<ActivityController<Activity>, ActivityController<Activity>>()

    /** The user leaves the app: the activities in the foreground stop, and the app is in the background. */
    fun background() {
        val app = RuntimeEnvironment.getApplication()
        foreground.filter { it.get().application === app }.forEach { it.pause().stop() } // not a former test's
        foreground.clear()
        idle(1000) // the process lifecycle hears of it after 700 ms
    }

    /** A class rule: the replacement server runs for the test class, on the device [device] names (see [hardware]). */
    class Server(private val device: String? = null) : ExternalResource() {
        lateinit var backend: ReplacementServer

        override fun before() {
            device?.let { System.setProperty("app.device", it) }
            backend = startServer()
        }

        override fun after() {
            stopServer(backend)
            System.clearProperty("app.device")
        }
    }

    /** Starts the replacement server and points the app at it (the app reads `ott.baseUrl` when it starts). */
    fun startServer(): ReplacementServer =
        ReplacementServer.start(0).also { System.setProperty("ott.baseUrl", it.ottBaseUrl()) }

    fun stopServer(server: ReplacementServer) {
        server.stop()
        System.clearProperty("ott.baseUrl")
    }

    /** The page on screen: the current destination of the activity's nav host. */
    fun page(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.primaryNavigationFragment

    /** The TV main page once the remote has moved its menu's focus to each of [items] in turn (each opens its page). */
    fun menu(activity: Activity, vararg items: Int): MainPageFragment =
        (page(activity) as MainPageFragment).also { main -> items.forEach { main.navigationView.focusItem(main.getString(it)); idle(1000) } }

    /** Lets the app run, its clock and real time (for what comes from the server), until [done] or [seconds] pass. */
    fun waitFor(seconds: Int, done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < seconds * 10) {
            idle(100)
            Thread.sleep(100)
        }
    }

    /** Lets the main looper run for [millis] of its clock. */
    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        if (!crashesExpected) crashes.firstOrNull()?.let { crashes.clear(); throw AssertionError("the app crashed: $it", it) }
    }

    /** Signs a user in through the app's sign-in page (phone or TV); true once the app has the user. */
    fun signIn(activity: ComponentActivity, email: String, password: String = "motdepasse"): Boolean =
        page<SignInViewModelTv, Boolean>(activity) { form ->
            form.emailInput.value = email
            form.passwordInput.value = password
            form.onSignInClick()
            waitFor(20) { form.confirmationStateFlow.value != null || form.signInErrorFlow.value != null }
            form.confirmationStateFlow.value != null
        }

    /** What the running app's root component holds under [name]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> graph(name: String): T {
        val component = (RuntimeEnvironment.getApplication() as tv.tou.android.Application).generatedComponent()
        val field = app.injection.PreviewedInjector::class.java.getDeclaredField(name).apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<*>).get() as T
    }

    /** Runs [call] off the main thread while the main looper runs, as the app's coroutines expect. */
    fun <T> await(call: suspend () -> T): T {
        val result = java.util.concurrent.CompletableFuture<T>()
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            runCatching { call() }.fold({ result.complete(it) }, { result.completeExceptionally(it) })
        }
        waitFor(30) { result.isDone }
        return result.get(0, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Plays the catalogue's premium episode (la-maison-bleue, season 2: L'hiver) from its show page, until [opened]. */
    fun playPremiumEpisode(activity: ComponentActivity, opened: () -> Boolean) =
        page<tv.tou.android.show.viewmodels.OttShowViewModel, Unit>(activity) { show ->
            show.setProgramUrl("la-maison-bleue")
            show.fetchShow(null)
            waitFor(20) { show.episodesState.value.isNotEmpty() }
            show.selectSeason(2)
            show.onItemClickedForPlayback(show.episodesState.value.single { it.title == "L'hiver" }.itemUrl!!)
            waitFor(10, opened)
        }

    /** Runs [use] on a page's view model from the app's factory, new as a page's is, and clears it after. */
    inline fun <reified T : ViewModel, R> page(activity: ComponentActivity, use: (T) -> R): R {
        val store = ViewModelStore()
        try {
            return use(ViewModelProvider.create(store, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[T::class])
        } finally {
            store.clear()
        }
    }
}

/** The data binding of [fragment]'s view. */
inline fun <reified T : ViewDataBinding> binding(fragment: Fragment): T = DataBindingUtil.getBinding<T>(fragment.requireView())!!

/** The texts shown in [view]. */
internal fun texts(view: android.view.View?): List<String> = when {
    view == null || !view.isShown -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Where [view] lies on the screen. */
internal fun onScreen(view: android.view.View): android.graphics.Rect =
    IntArray(2).also { view.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

/** The view in [view] that shows [text]. */
internal fun viewWithText(view: android.view.View, text: String): android.view.View? = when {
    view is android.widget.TextView && view.text.toString() == text -> view
    view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}
