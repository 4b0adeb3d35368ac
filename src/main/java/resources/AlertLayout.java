package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AlertLayout {
    public static final int itemLayout = R.layout.component_page_header;
    public static final int loadingOverlay = R.layout.loading_overlay;
    public static final int newsletterForm = R.layout.dialog_newsletter;
    private AlertLayout() {}
}
