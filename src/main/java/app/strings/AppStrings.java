/*
 * Holds string resource ids for a date-time separator and call-to-action labels; each is an
 * R.string id that becomes text through getString.
 */
package app.strings;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int dateTimeSeparator = R.string.date_time_separator;
    public static final int liveNowCtaLabel = R.string.live_now_cta_label;
    public static final int playCtaLabel = R.string.play_cta_label;
    public static final int try_premium = R.string.try_premium;
    public static final int upcomingDayLabel = R.string.upcoming_day_label;
    private AppStrings() {}
}
