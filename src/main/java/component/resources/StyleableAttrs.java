/*
 * Exposes the LogoImageView styleable array and its attribute indexes.
 */
package component.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleableAttrs {
    public static final int LayoutType = R.styleable.LogoImageView_layoutType;
    /**
     * The array passed to obtainStyledAttributes; the other three fields are indexes into it.
     */
    public static final int[] LogoImageView = R.styleable.LogoImageView;
    public static final int TargetViewId = R.styleable.LogoImageView_targetViewId;
    public static final int UseMaxWidth = R.styleable.LogoImageView_useMaxWidth;
    private StyleableAttrs() {}
}
