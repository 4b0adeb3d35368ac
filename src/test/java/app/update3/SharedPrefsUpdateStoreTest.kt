/*
 * Checks that the update store keeps, per update id, whether onboarding was shown and when the
 * reminder last appeared. It also checks that packaged resources load under Robolectric.
 */
package app.update3

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

// The manifest's Application class is not in the build yet (pending/): a plain one hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsUpdateStoreTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun remembersOnboardingAndReminderPerUpdate() {
        val store = SharedPrefsUpdateStore(context)
        assertFalse(store.isOnboardingShown("42"))
        store.setOnboardingShown("42")
        // A new store on the same context sees the flag, so the value is persisted and not just
        // held in one instance.
        assertTrue(SharedPrefsUpdateStore(context).isOnboardingShown("42"))
        // Keys are per update id, so id "43" stays unset.
        assertFalse(store.isOnboardingShown("43"))

        assertNull(store.getLastReminderShownDate("42"))
        store.setLastReminderShownDate("42", Date(1_700_000_000_000))
        // The stored date comes back equal to the millisecond.
        assertEquals(Date(1_700_000_000_000), store.getLastReminderShownDate("42"))
        assertNull(store.getLastReminderShownDate("43"))
    }

    @Test
    fun readsThePackagedResources() {
        // Reads the app name string to confirm the packaged resources are available.
        assertEquals("Streaming", context.getString(tv.tou.android.R.string.app_name))
    }
}
