package messagedialog

import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import android.view.View

/**
 * Fields declared var are filled in after construction by the BaseMessageDialog and
 * BaseDialogBuilder setters, MessageDialogFragment and the app.dialog dialogs. The instances they
 * create take no arguments, so every val here keeps its null or false default there.
 */
data class MessageBlockParams(
    var iconId: Int? = null,
    val icon: Drawable? = null,
    var imageUrl: String? = null,
    var imageId: Int? = null,
    var titleId: Int? = null,
    var title: CharSequence? = null,
    var messageId: Int? = null,
    var message: CharSequence? = null,
    var subtitleTextMessageId: Int? = null,
    var subtitleTextMessage: CharSequence? = null,
    var messageMovementMethod: MovementMethod? = null,
    var isMessageSelectable: Boolean = false,
    var positiveButtonIconId: Int? = null,
    var positiveButtonTextId: Int? = null,
    var positiveButtonText: CharSequence? = null,
    var positiveButtonListener: View.OnClickListener? = null,
    var negativeButtonIconId: Int? = null,
    var negativeButtonTextId: Int? = null,
    var negativeButtonText: CharSequence? = null,
    var negativeButtonListener: View.OnClickListener? = null,
    var subtitleId: Int? = null,
    var subtitleText: CharSequence? = null,
    val subtitleIconId: Int? = null,
    val isSubtitleSelectable: Boolean = false,
    val subtitleMessageId: Int? = null,
    val subtitleMessage: CharSequence? = null,
    val subtitleButtonListener: View.OnClickListener? = null,
    var postClickAction: (() -> Unit)? = null,
    var onDismiss: (() -> Unit)? = null,
    val hasFixedMessageWidth: Boolean = false
)
