package designresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int iconBrowse = R.drawable.icon_browse;
    public static final int iconCalendar = R.drawable.icon_calendar;
    public static final int iconHighlight = R.drawable.icon_highlight;
    public static final int iconSeeMore = R.drawable.icon_see_more;
    private DrawableIds() {}
}
