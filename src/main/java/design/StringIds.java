package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringIds {
    public static final int ratingDescription = R.string.rating_description;
    public static final int selectedText = R.string.selected_text;
    private StringIds() {}
}
