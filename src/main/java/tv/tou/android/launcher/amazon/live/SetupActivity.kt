package tv.tou.android.launcher.amazon.live

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scheduler.work.TvContractHelper

/**
 * Setup activity of the TV input: writes the preview channels, then returns to the launcher. The
 * result is OK only when the channels could be written.
 */
class SetupActivity : SetupActivityBase() {

    @Inject
    lateinit var tvContractHelper: TvContractHelper

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            withContext(ioDispatcher) {
                tvContractHelper.fetchAndInsertChannels(this@SetupActivity) { setResult(RESULT_OK) }
            }
            finish()
        }
    }
}
