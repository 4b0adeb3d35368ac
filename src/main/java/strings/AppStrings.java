/*
 * String resource ids, each field named as the camel-case form of its resource name. A field holds
 * only the id; the text comes from a lookup such as getString or stringResource, in the current
 * locale.
 */
package strings;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int accessibilityLabel = R.string.accessibility_label;
    public static final int actionButtonDescription = R.string.action_button_description;
    public static final int badgeLive = R.string.badge_live;
    public static final int badgeStartingSoon = R.string.badge_starting_soon;
    public static final int countdownFormat = R.string.countdown_format;
    public static final int labelLiveNow = R.string.label_live_now;
    public static final int labelToday = R.string.label_today;
    public static final int labelTomorrow = R.string.label_tomorrow;
    public static final int lastItemSuffix = R.string.last_item_suffix;
    public static final int lineupTitle = R.string.lineup_title;
    public static final int navigationBarLabel = R.string.navigation_bar_label;
    public static final int signInSuccess = R.string.sign_in_success;
    public static final int suffixConnector = R.string.suffix_connector;
    public static final int weekdayConnector = R.string.weekday_connector;
    /**
     * The private constructor means no instance can be made, so code uses only the static fields.
     */
    private AppStrings() {}
}
