/*
 * Data binding adapters that resolve string resource IDs through the app's localization helpers
 * before assigning the result to toolbars, text fields and text views. A null resource ID sets the
 * target property to null. bindEditText is the setter half of a two-way binding on an EditText: it
 * pushes the model text in and reports each user edit through the InverseBindingListener.
 * editTextToString is the getter that reads the text back. showState maps the forgot-password
 * state to one child of a ViewSwitcher.
 */
@file:JvmName("ViewBindings")

package app.ui.adapters

import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import app.text2.getLocalizedString
import app.text2.getLocalizedStringWithArgument
import app.text2.localizeSpannable
import app.text2.localizeString
import app.ui.viewmodel.ForgotPasswordState
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import tv.tou.android.R

/**
 * Sets the text only when it differs from the current one and notifies the listener on every change.
 */
fun EditText.bindEditText(text: String?, listener: InverseBindingListener) {
    // The equality check is needed because setText would fire the watcher, call onChange and start
    // another binding pass. Without it, that can loop and move the cursor on every pass.
    if(this.text.toString() != text) {
        // A null model value gives an empty field. Otherwise the value is localized before it is
        // shown.
        setText(text?.let { it.localizeString() })
    }

    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only onTextChanged reports to the binding. The other two callbacks do nothing.
            listener.onChange()
        }
    }
    // The watcher of the last binding pass is replaced, not kept beside the new one.
    ListenerUtil.trackListener(this, watcher, R.id.textWatcher)?.let { removeTextChangedListener(it) }
    addTextChangedListener(watcher)
}

/**
 * Returns null when the EditText holds no Editable.
 */
fun EditText.editTextToString() = text?.toString()

@BindingAdapter("loadImageRes")
fun loadImageRes(imageView: ImageView, @StringRes resId: Int?) {
    // The localized string is used as the source that Glide loads into the view as a bitmap. The
    // request is tied to the view's context.
    Glide.with(imageView.context)
        .asBitmap()
        .load(resId?.let { imageView.context.getLocalizedString(it) }.toString())
        .into(imageView)
}

@BindingAdapter("setHintRes")
fun setHintRes(editText: EditText, @StringRes resId: Int?) {
    // Each adapter from here through setTextRes follows the same pattern: it resolves the resource
    // in the view's own context, and a null ID clears the property.
    editText.hint = resId?.let { editText.context.getLocalizedString(it) }
}

@BindingAdapter("setLayoutHintRes")
fun setLayoutHintRes(editText: TextInputLayout, @StringRes resId: Int?) {
    editText.hint = resId?.let { editText.context.getLocalizedString(it) }
}

@BindingAdapter("setErrorRes")
fun setErrorRes(editText: TextInputLayout, @StringRes resId: Int?) {
    editText.error = resId?.let { editText.context.getLocalizedString(it) }
}

@BindingAdapter("setHelperTextRes")
fun setHelperTextRes(editText: TextInputLayout, @StringRes resId: Int?) {
    editText.helperText = resId?.let { editText.context.getLocalizedString(it) }
}

@BindingAdapter("setTitleRes")
fun setTitleRes(toolbar: MaterialToolbar, @StringRes resId: Int?) {
    toolbar.title = resId?.let { toolbar.context.getLocalizedString(it) }
}

@BindingAdapter("setNavigationDescriptionRes")
fun setNavigationDescriptionRes(toolbar: MaterialToolbar, @StringRes resId: Int?) {
    toolbar.navigationContentDescription = resId?.let { toolbar.context.getLocalizedString(it) }
}

@BindingAdapter("setTextRes")
fun setTextRes(textView: TextView, @StringRes resId: Int?) {
    textView.text = resId?.let { textView.context.getLocalizedString(it) }
}

@BindingAdapter(value = ["setHtmlRes", "fragmentName"], requireAll = false)
fun setHtmlRes(
    textView: TextView,
    @StringRes resId: Int?,
    argument: String?
) {
    // Both attributes are optional (requireAll = false), so resId, argument or both may arrive as
    // null.
    val htmlString = resId?.let { textView.context.getLocalizedStringWithArgument(it, argument) }

    // A null string becomes an empty one, which gives empty text. The parsed Spanned is copied
    // into a SpannableStringBuilder before localizeSpannable is applied.
    val result = SpannableStringBuilder(Html.fromHtml(htmlString?.toString().orEmpty(), Html.FROM_HTML_MODE_LEGACY)).localizeSpannable()
    textView.text = result
}

@BindingAdapter("showState")
fun showState(view: ViewSwitcher, state: ForgotPasswordState) {
    // EMAIL_SENT shows child 1 and every other state shows child 0, so the switcher is expected to
    // hold these two children in that order.
    view.displayedChild = when (state) {
        ForgotPasswordState.EMAIL_SENT -> 1
        else -> 0
    }
}
