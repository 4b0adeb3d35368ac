/*
 * Layout ids for alerts, show and lineup cards, the page header, the newsletter dialog and live
 * info components. Each field is the upper-case form of its R.layout name.
 */
package sharedlayouts;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AlertLayout {
    public static final int AUXILIARY_ALERT = R.layout.auxiliary_alert;
    public static final int CARD_SHOW = R.layout.card_show;
    /**
     * COMPONENT_PAGE_HEADER and DIALOG_NEWSLETTER have the same values as
     * resources.AlertLayout.itemLayout and newsletterForm.
     */
    public static final int COMPONENT_PAGE_HEADER = R.layout.component_page_header;
    public static final int DIALOG_NEWSLETTER = R.layout.dialog_newsletter;
    public static final int OTT_LINEUP_CARD = R.layout.ott_lineup_card;
    public static final int OTT_LINEUP_CARD_HORIZONTAL = R.layout.ott_lineup_card_horizontal;
    /**
     * The swimlane2x, circle and see-more card layouts are also aliased by sharedresources.Layouts
     * under other names.
     */
    public static final int OTT_LINEUP_CARD_SWIMLANE2X = R.layout.ott_lineup_card_swimlane2x;
    public static final int OTT_LINEUP_CARD_SWIMLANE2X_TITLE = R.layout.ott_lineup_card_swimlane2x_title;
    public static final int OTT_LINEUP_CARD_SWIMLANE_CIRCLE = R.layout.ott_lineup_card_swimlane_circle;
    public static final int OTT_LINEUP_CARD_SWIMLANE_GRID_SEE_MORE = R.layout.ott_lineup_card_swimlane_grid_see_more;
    public static final int OTT_LIVE_EVENT_INFO_COMPONENT = R.layout.ott_live_event_info_component;
    public static final int OTT_LIVE_INFO_COMPONENT = R.layout.ott_live_info_component;
    private AlertLayout() {}
}
