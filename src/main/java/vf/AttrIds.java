/*
 * alert, surfaceMain and textSecondary are theme attribute ids, which must be resolved through a
 * theme. The other two are colour resource ids, read directly.
 */
package vf;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int alert = R.attr.alert;
    public static final int cardUnselectedBackground = R.color.card_unselected_background;
    public static final int infoTitlePipeColor = R.color.info_title_pipe_color;
    public static final int surfaceMain = R.attr.surfaceMain;
    public static final int textSecondary = R.attr.textSecondary;
    private AttrIds() {}
}
