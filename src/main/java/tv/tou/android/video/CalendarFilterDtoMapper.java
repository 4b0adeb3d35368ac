package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class CalendarFilterDtoMapper {
    public static final int buttonStartMargin = R.dimen.button_start_margin;
    private CalendarFilterDtoMapper() {}

    /** The program part of an item URL, e.g. "show/S01E02" gives "show"; a URL without '/' is the program itself. */
    public static String extractCardId(String itemUrl) {
        int slash = itemUrl.lastIndexOf('/');
        return slash < 0 ? itemUrl : itemUrl.substring(0, slash);
    }

    /** The item's own last path segment, e.g. "show/S01E02" gives "S01E02". */
    public static String extractSlug(String itemUrl) {
        return itemUrl.substring(itemUrl.lastIndexOf('/') + 1);
    }
}
