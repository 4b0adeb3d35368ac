package styleattrs;

import tv.tou.android.R;

// Resource aliases: attribute indexes of the highResolutionImageView styleable.
public final class AttrIds {
    public static final int placeholderResIdAttr = R.styleable.highResolutionImageView_placeholderResId;
    private AttrIds() {}
}
