package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Styleables {
    public static final int[] PremiumTagView = R.styleable.PremiumTagView;
    public static final int PremiumTagView_iconOnly = R.styleable.PremiumTagView_iconOnly;
    public static final int PremiumTagView_size = R.styleable.PremiumTagView_size;
    private Styleables() {}
}
