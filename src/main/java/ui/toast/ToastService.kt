package ui.toast

import android.content.Context
import android.widget.Toast
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * The activity's [Toaster]: shows each message as an Android toast of the given duration
 * (Toast.LENGTH_SHORT 0, Toast.LENGTH_LONG 1); hide cancels the last one shown.
 */
class ToastService @Inject constructor(
    @ActivityContext private val context: Context,
) : Toaster {

    private var toast: Toast? = null

    override fun show(message: String, duration: Int) {
        toast = Toast.makeText(context, message, duration).also { it.show() }
    }

    override fun hide() {
        toast?.cancel()
    }
}
