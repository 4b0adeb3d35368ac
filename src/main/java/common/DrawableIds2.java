/*
 * Each field holds an R.string id rather than a drawable id: four button labels and one free-trial
 * duration text.
 */
package common;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int DISMISS_BUTTON = R.string.dismiss_button;
    public static final int OK_BUTTON = R.string.ok_button;
    public static final int RETRY_BUTTON = R.string.retry_button;
    public static final int SUBSCRIBE_BUTTON = R.string.subscribe_button;
    public static final int freeTrialDuration = R.string.free_trial_duration;
    private DrawableIds2() {}
}
