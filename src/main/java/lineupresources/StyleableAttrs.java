package lineupresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleableAttrs {
    public static final int[] lineupSeeMoreCardView = R.styleable.lineupSeeMoreCardView;
    public static final int lineupSeeMoreCardViewStyle = R.styleable.lineupSeeMoreCardView_style;
    private StyleableAttrs() {}
}
