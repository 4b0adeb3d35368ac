/*
 * Composes the text block of a lineup card in up to three stacked rows. The optional top row shows
 * a status badge and a broadcast label. The middle row always holds the title on one line. The
 * optional bottom row carries tier, description, subtitle, new and featured markers. Status and
 * date text are resolved by passing string resource ids to context.getString. The item is typed
 * Any but must be a LineupItem when invoked.
 */
package solsaro.swimlanes

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.tv.material3.Text

import app.content.model.LineupItem

import app.resources3.ResDimen

import app.ui.resources.AttrIds

import app.ui.resources.DimenIds

import app.ui.theme.ThemeColors

import ui.badges.FutureEventBadge

import ui.badges.NewBadge

import ui.components.AnnotatedPipeText

import ui.components.Badge

import ui.components.PremiumBadge

import ui.components.SubtitleBadge

import extensions.toBadgeIcon

import timeformat.formatBroadcastLabel

import timeformat.resolveStatusBadge

internal class SwimlaneContent(private val item: Any, private val context: Context) {
    @Composable
    operator fun invoke() {
        // This cast throws ClassCastException if any other kind of item is passed to the
        // constructor.
        val lineup = item as LineupItem
        // The status is derived from availability, air date, pin flag and progress; it can be
        // null, which the guard below checks.
        val availability = resolveStatusBadge(
            lineup.availability,
            lineup.airDate,
            lineup.isPinned,
            lineup.progress
        ) { context.getString(it) }

        Row(
            Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(DimenIds.swimlaneItemPadding),
                    end = dimensionResource(DimenIds.swimlaneItemPadding)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {

                // The top row is shown when either a status exists or an air date is set. Badge
                // therefore receives availability.toBadgeIcon() even when only the date caused the
                // row to appear.
                if (availability != null || lineup.airDate != null) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.CenterVertically)
                            .padding(bottom = dimensionResource(DimenIds.badgeSpacing))
                    ) {
                        Badge(
                            availability.toBadgeIcon(),
                            Modifier.defaultMinSize(minHeight = dimensionResource(ResDimen.badgeMinHeight))
                        )

                        // formatBroadcastLabel can yield null, in which case the row holds only
                        // the badge.
                        val airDate = formatBroadcastLabel(lineup.airDate) { context.getString(it) }
                        airDate?.let { dateText ->
                            Text(
                                text = dateText,
                                modifier = Modifier.wrapContentSize(),
                                color = colorResource(AttrIds.secondaryText),
                                style = ThemeColors.paragraphSmall
                            )
                        }
                    }
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // Long titles are cut to a single line and end in an ellipsis, which keeps
                    // every card the same height.
                    Text(
                        text = lineup.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = colorResource(AttrIds.primaryText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeColors.titleSmall
                    )
                }
                // This guard mirrors the five checks inside the row, so the row and its top
                // padding appear only when at least one marker will be shown.
                if (lineup.tier.isPremium
                    || lineup.description != null
                    || lineup.subtitle != null
                    || lineup.isNew
                    || lineup.isFeatured
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = dimensionResource(DimenIds.badgeSpacing))
                    ) {

                        // The premium badge is placed first and separated from the next marker by
                        // smallSpacing, while the markers after it use badgeSpacing.
                        if (lineup.tier.isPremium) {
                            PremiumBadge(
                                Modifier
                                    .wrapContentSize()
                                    .padding(end = dimensionResource(DimenIds.smallSpacing))
                                    .align(Alignment.CenterVertically)
                            )

                        }

                        // The description is drawn by AnnotatedPipeText, vertically centred in the
                        // row like the other markers.
                        lineup.description?.let { desc ->
                            AnnotatedPipeText(
                                Modifier
                                    .wrapContentSize()
                                    .padding(end = dimensionResource(DimenIds.badgeSpacing))
                                    .align(Alignment.CenterVertically),
                                desc
                            )
                        }

                        // The subtitle badge is wrapped in a Box so it can take end padding and
                        // vertical centring.
                        lineup.subtitle?.let { subtitle ->
                            Box(
                                Modifier
                                    .wrapContentSize()
                                    .padding(end = dimensionResource(DimenIds.badgeSpacing))
                                    .align(Alignment.CenterVertically)
                            ) {

                                SubtitleBadge(subtitle)
                            }
                        }

                        // Unlike the markers above, NewBadge and FutureEventBadge are called every
                        // time and receive their flag as an argument instead of being wrapped in a
                        // condition.
                        NewBadge(lineup.isNew)


                        FutureEventBadge(lineup.isFeatured)


                    }
                }
            }
        }
    }

}
