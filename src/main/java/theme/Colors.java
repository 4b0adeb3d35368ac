package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Colors {
    public static final int liveProgress = R.color.live_progress;
    public static final int progress = R.color.progress;
    private Colors() {}
}
