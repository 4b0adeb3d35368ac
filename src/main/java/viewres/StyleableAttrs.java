/*
 * Attribute arrays and indexes for two custom views. Each int[] goes to obtainStyledAttributes,
 * and each int is an index into the TypedArray that call returns.
 */
package viewres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleableAttrs {
    /**
     * Set for badgeView, with one index, its size.
     */
    public static final int[] badgeView = R.styleable.badgeView;
    public static final int badgeViewSize = R.styleable.badgeView_size;
    /**
     * Set for ottTextView. The three indexes below read from the same TypedArray.
     */
    public static final int[] ottTextView = R.styleable.ottTextView;
    public static final int ottTextViewApplyLineHeight = R.styleable.ottTextView_applyLineHeight;
    public static final int ottTextViewLineHeightMultiplier = R.styleable.ottTextView_lineHeightMultiplier;
    public static final int ottTextViewShiftByDescent = R.styleable.ottTextView_shiftByDescent;
    private StyleableAttrs() {}
}
