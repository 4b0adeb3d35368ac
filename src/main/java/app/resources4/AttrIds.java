package app.resources4;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int notification_accent_color = R.integer.notification_accent_color;
    private AttrIds() {}
}
