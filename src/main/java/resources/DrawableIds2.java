package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int cta_member_access = R.string.cta_member_access;
    public static final int errorActionLabel = R.string.error_action_label;
    public static final int loadingMessage = R.string.loading_message;
    private DrawableIds2() {}
}
