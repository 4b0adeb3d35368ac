/*
 * Renders a TV sign-in wall from a RenviTecUiState as a vertically centred column: a row with
 * message text beside an image, then a row of buttons. RenviTecTvScreen reads the title, messages,
 * extra messages, image URL and CTAs from the state and passes them down. The lower composables
 * split these into a title, icon-and-text items and styled extra lines. User choices travel back
 * up only through onAction as Dismiss, Retry or SignIn. The CTA block remembers one
 * FocusRequester, attaches it to the retry button, and requests focus from an effect launched when
 * the block enters composition.
 */
package ott.android.component.renvitec.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.renvitec.imageUrl
import app.renvitec.title
import app.renvitec.toUiIcon
import app.renvitec.toUiText
import app.ui.theme2.OttTheme
import resources.R
import signin.Cta
import signin.ExtraMessage
import signin.Message
import signin.RenviTecUiState
import buttons.PrimaryButton
import buttons.SecondaryNoBackgroundButton
import buttons.Text2
import buttons.Text3
import buttons.Title1

/** Main TV sign-in wall: message content and image in a horizontal row with CTA block below. */
@Composable
fun RenviTecTvScreen(
    uiState: RenviTecUiState,
    onAction: (RenviTecAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Filling the screen and centring vertically keeps the content row and the button row together
    // in the middle. The horizontal padding here applies to both rows.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(OttTheme.colors.grey1)
            .padding(horizontal = OttTheme.dimensions.spacing.spacing2_5),
        verticalArrangement = Arrangement.Center,
    ) {
        MessageContentAndImageRowTv(
            title = uiState.title,
            messages = uiState.messages,
            extraMessages = uiState.extraMessages,
            imageUrl = uiState.imageUrl,
            modifier = modifier,
        )

        Spacer(
            modifier = Modifier.size(OttTheme.dimensions.spacing.spacing3_5),
        )

        // This extra start padding matches the horizontal padding that MessageContentAndImageRowTv
        // puts on the text column, so the first button lines up with the title and messages.
        RenviTecCtaBlockTv(
            ctas = uiState.ctas,
            onAction = onAction,
            modifier = modifier.padding(
                start = OttTheme.dimensions.spacing.spacing2_5,
            ),
        )
    }
}

@Composable
fun MessageContentAndImageRowTv(
    title: String,
    messages: List<Message>,
    extraMessages: List<ExtraMessage>,
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both children take weight(1f), so they split the row width equally. For example, a 1000
        // dp row gives each 500 dp. The text column's padding comes out of its own half.
        RenviTecMessageContentTv(
            title = title,
            messages = messages,
            extraMessages = extraMessages,
            modifier = modifier
                .weight(1f)
                .padding(horizontal = OttTheme.dimensions.spacing.spacing2_5),
        )
        RenviTecImage(
            imageUrl = imageUrl,
            modifier = modifier.weight(1f),
        )
    }
}

/**
 * contentAlignment and textAlign only reach the title; the message lists below ignore them.
 */
@Composable
fun RenviTecMessageContentTv(
    title: String,
    messages: List<Message>,
    extraMessages: List<ExtraMessage>,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.CenterStart,
    textAlign: TextAlign? = null,
) {
    Column(
        modifier = modifier,
    ) {
        MessageContentTitleTv(
            title = title,
            contentAlignment = contentAlignment,
            textAlign = textAlign,
        )

        Spacer(
            modifier = Modifier.size(OttTheme.dimensions.spacing.spacing4),
        )

        MessageContentItemsTv(
            messages = messages,
        )
        MessageContentExtraItemsTv(
            extraMessages = extraMessages,
        )
    }
}

@Composable
fun MessageContentTitleTv(
    title: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.CenterStart,
    textAlign: TextAlign? = null,
) {
    // The Box fills the width so that contentAlignment can place the title. The default
    // CenterStart keeps it at the start edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = contentAlignment,
    ) {
        Title1(
            title = title,
            modifier = modifier,
            textAlign = textAlign,
        )
    }
}

@Composable
fun MessageContentItemsTv(messages: List<Message>) {
    Column {
        // A spacer follows every item except the last. Three messages produce spacers after
        // indices 0 and 1 only, so two gaps in all. An empty list draws nothing.
        messages.forEachIndexed { index, item ->
            MessageContentItemTv(message = item)
            if (index != messages.size - 1) {
                Spacer(
                    modifier = Modifier.size(OttTheme.dimensions.spacing.spacing1_5),
                )
            }
        }
    }
}

@Composable
fun MessageContentItemTv(message: Message) {
    // The text is computed once and used both as the icon's content description and as the visible
    // label, so accessibility services read the same words that are shown.
    val uiText = message.toUiText()
    Row {
        // The icon has a fixed 22 dp size rather than a theme spacing token.
        Icon(
            imageVector = message.toUiIcon(),
            contentDescription = uiText,
            modifier = Modifier
                .size(22.dp),
            tint = OttTheme.colors.greyB,
        )
        Spacer(
            modifier = Modifier.size(OttTheme.dimensions.spacing.spacing1_5),
        )

        Text2(
            text = uiText,
        )
    }
}

@Composable
fun MessageContentExtraItemsTv(extraMessages: List<ExtraMessage>) {
    // An empty list skips even the leading spacer, so no gap is left under the messages.
    if (extraMessages.isNotEmpty()) {
        Spacer(
            modifier = Modifier.size(OttTheme.dimensions.spacing.spacing4),
        )

        // ExtraMessageItem entries get the two-style annotated line. Every other ExtraMessage kind
        // is shown as plain Text3 from toUiText.
        extraMessages.forEachIndexed { index, item ->
            when (item) {
                is ExtraMessage.ExtraMessageItem -> item.ToAnnotatedStringText()
                else -> Text3(
                    text = item.toUiText(),
                )
            }
            // This uses the same gap rule as the message list. Spacers come only between extra
            // lines, whatever kind each line is.
            if (index != extraMessages.size - 1) {
                Spacer(
                    modifier = Modifier.size(OttTheme.dimensions.spacing.spacing1_5),
                )
            }
        }
    }
}

@Composable
private fun ExtraMessage.ExtraMessageItem.ToAnnotatedStringText() {
    // The label is styled as white title5_medium with a trailing space inside that span. The body
    // follows as white text4_regular. Both texts come from string resources, not from fields of
    // the item.
    val annotatedContent = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = OttTheme.colors.white,
                fontSize = OttTheme.typography.title5_medium.fontSize,
                fontWeight = OttTheme.typography.title5_medium.fontWeight,
                fontFamily = OttTheme.typography.title5_medium.fontFamily,
            )
        ) {
            append(stringResource(R.string.extra_message_label))
            append(" ")
        }
        withStyle(
            style = SpanStyle(
                color = OttTheme.colors.white,
                fontSize = OttTheme.typography.text4_regular.fontSize,
                fontWeight = OttTheme.typography.text4_regular.fontWeight,
                fontFamily = OttTheme.typography.text4_regular.fontFamily,
            )
        ) {
            append(stringResource(R.string.extra_message_text))
        }
    }
    Text(
        text = annotatedContent,
    )
}

@Composable
fun RenviTecCtaBlockTv(
    ctas: List<Cta>,
    onAction: (RenviTecAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one FocusRequester across recompositions, so the retry button's modifier and
    // the effect below refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Buttons appear in list order: PrimaryCta becomes a Dismiss button and SecondaryCta a
        // Retry button. Any other Cta value draws nothing, but it still gets a trailing spacer
        // when it is not last.
        ctas.forEachIndexed { index, it ->
            when (it) {
                Cta.PrimaryCta -> {
                    PrimaryButton(
                        text = stringResource(R.string.sign_in_wall_dismiss),
                        onClick = {
                            onAction(RenviTecAction.Dismiss)
                        },
                    )
                }

                Cta.SecondaryCta -> {
                    PrimaryButton(
                        text = stringResource(R.string.sign_in_wall_retry),
                        onClick = {
                            onAction(RenviTecAction.Retry)
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester),
                    )
                }

                else -> {}
            }
            // For example, two CTAs produce one spacer between them and none after the second.
            if (index != ctas.size - 1) {
                Spacer(
                    modifier = Modifier.size(OttTheme.dimensions.spacing.spacing2),
                )
            }
        }
        // weight(1f) gives this Box all the width left after the CTA buttons. Combined with
        // CenterEnd, this pins the sign-in button to the far end however many CTAs precede it.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            SecondaryNoBackgroundButton(
                text = stringResource(R.string.sign_in_wall_sign_in),
                onClick = {
                    onAction(RenviTecAction.SignIn)
                },
            )
        }
    }
    // Move focus to the retry button once the block is shown.
    LaunchedEffect(Unit) {
        // The Unit key means the effect runs once when the block enters composition. It does not
        // run again on recomposition or when ctas changes.
        focusRequester.requestFocus()
    }
}
