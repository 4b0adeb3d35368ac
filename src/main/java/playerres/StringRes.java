/*
 * Re-exports string resource ids from the app's R class as constants of this package, so code here
 * can name them without importing R. Each field holds the same id as its R field, so both resolve
 * to the same string.
 */
package playerres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringRes {
    public static final int elapsed_time_content_description = R.string.elapsed_time_content_description;
    public static final int hours_content_description = R.string.hours_content_description;
    public static final int minutes_content_description = R.string.minutes_content_description;
    public static final int progress_content_description = R.string.progress_content_description;
    public static final int seconds_content_description = R.string.seconds_content_description;
    public static final int seek_preview_time = R.string.seek_preview_time;
    public static final int total_time_content_description = R.string.total_time_content_description;
    private StringRes() {}
}
