package appresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Styles {
    public static final int Theme_Arrow_FragmentDialogStyle = R.style.theme_arrow_fragment_dialog_style;
    private Styles() {}
}
