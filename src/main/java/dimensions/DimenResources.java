package dimensions;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int CARD_HEIGHT_OFFSET = R.dimen.card_height_offset;
    public static final int DRAG_ROW_HEIGHT = R.dimen.drag_row_height;
    public static final int WINDOW_ALIGNMENT_OFFSET = R.dimen.window_alignment_offset;
    private DimenResources() {}
}
