package messagedialog

import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import android.view.View

/**
 * Fields declared var are filled in after construction by the BaseMessageDialog setters and
 * MessageDialogFragment. The instance BaseMessageDialog creates takes no arguments, so every val
 * here keeps its null or false default there.
 */
data class MessageBlockParams(
    val iconId: Int? = null,
    val icon: Drawable? = null,
    private val imageUrl: String? = null,
    private val imageId: Int? = null,
    var titleId: Int? = null,
    val title: CharSequence? = null,
    var messageId: Int? = null,
    val message: CharSequence? = null,
    val subtitleTextMessageId: Int? = null,
    val subtitleTextMessage: CharSequence? = null,
    val messageMovementMethod: MovementMethod? = null,
    val isMessageSelectable: Boolean = false,
    var positiveButtonIconId: Int? = null,
    var positiveButtonTextId: Int? = null,
    val positiveButtonText: CharSequence? = null,
    var positiveButtonListener: View.OnClickListener? = null,
    var negativeButtonIconId: Int? = null,
    var negativeButtonTextId: Int? = null,
    val negativeButtonText: CharSequence? = null,
    var negativeButtonListener: View.OnClickListener? = null,
    val subtitleId: Int? = null,
    val subtitleText: CharSequence? = null,
    val subtitleIconId: Int? = null,
    val isSubtitleSelectable: Boolean = false,
    val subtitleMessageId: Int? = null,
    val subtitleMessage: CharSequence? = null,
    val subtitleButtonListener: View.OnClickListener? = null,
    var postClickAction: (() -> Unit)? = null
)
