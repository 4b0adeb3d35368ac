/*
 * Turns profile messages into UI state. Each message goes into one of three slots by its section,
 * and its paragraphs are merged into one styled description with link placeholders underlined.
 * Extension functions on MessageLevel map a level to color attribute ids and an optional drawable
 * id.
 */
package account.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.profile2.MessageLevel
import app.profile2.MessageSection
import app.profile2.ProfileMessage
import uihelpers.toSpannedHtml
import vf.AttrIds
import vf.DrawableIds

/**
 * Each match overwrites its slot, so a later message for the same section replaces an earlier one.
 * Sections other than the three listed are dropped, and an empty list gives a state with every
 * slot null.
 */
fun List<ProfileMessage>.toMessagesUiState(): OttMyAccountMessagesUiState {
    var state = OttMyAccountMessagesUiState()
    for(message in this) {
        when(message.section) {

            MessageSection.General ->
                state = state.copy(generalMessageState = message.toMessageState())

            MessageSection.Subscription ->
                state = state.copy(subscriptionMessageState = message.toMessageState())

            MessageSection.PaymentMethod ->
                state = state.copy(paymentMessageState = message.toMessageState())

            else -> {}
        }
    }
    return state
}

private fun ProfileMessage.toMessageState(): MessageUiState {

    val builder = SpannableStringBuilder()

    for (paragraph in paragraphs) {
        var text: String = paragraph.text
        // Underline each link's placeholder inside the paragraph text
        for(link in paragraph.links) {
            // Each occurrence of link.key becomes the link text wrapped in a u tag before HTML
            // parsing, so toSpannedHtml renders it underlined.
            text = text.replace(link.key, "<u>${link.text}</u>")
        }
        builder.append(text.toSpannedHtml())
        // A newline follows every paragraph, including the last, so a non-empty description ends
        // with a trailing newline.
        builder.append("\n")
    }

    // descriptionLinks flattens the links of all paragraphs in paragraph order.
    return MessageUiState(
        title = title,
        description = SpannableString.valueOf(builder),
        descriptionLinks = paragraphs.flatMap { it.links },
        level = level,
        primaryCallToAction = primaryCallToAction,
        secondaryCallToAction = secondaryCallToAction
    )
}

/**
 * Warning and Error share the same alert attribute; only None differs.
 */
fun MessageLevel.levelTextColor(): Int = when(this) {
    MessageLevel.None -> AttrIds.textSecondary
    MessageLevel.Warning -> AttrIds.alert
    MessageLevel.Error -> AttrIds.alert
}

fun MessageLevel.levelBackgroundColor(): Int = when(this) {
    MessageLevel.None -> AttrIds.surfaceMain
    MessageLevel.Warning -> AttrIds.alert
    MessageLevel.Error -> AttrIds.alert
}

/**
 * None returns null, meaning no icon is shown.
 */
fun MessageLevel.levelIconRes(): Int? = when(this) {
    MessageLevel.None -> null
    MessageLevel.Warning -> DrawableIds.ic_warning
    MessageLevel.Error -> DrawableIds.ic_error
}
