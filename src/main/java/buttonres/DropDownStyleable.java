/*
 * Gives short names to the dropDownButton styleable. These are the array that
 * obtainStyledAttributes takes and the indices into its typed array for the expand and left
 * drawables, with their padding, size and tint.
 */
package buttonres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DropDownStyleable {
    public static final int[] dropDownButton = R.styleable.dropDownButton;
    public static final int expandDrawable = R.styleable.dropDownButton_expandDrawable;
    public static final int expandDrawablePadding = R.styleable.dropDownButton_expandDrawablePadding;
    public static final int expandDrawableSize = R.styleable.dropDownButton_expandDrawableSize;
    public static final int expandTint = R.styleable.dropDownButton_expandTint;
    public static final int leftDrawable = R.styleable.dropDownButton_leftDrawable;
    public static final int leftDrawablePadding = R.styleable.dropDownButton_leftDrawablePadding;
    public static final int leftDrawableSize = R.styleable.dropDownButton_leftDrawableSize;
    public static final int leftTint = R.styleable.dropDownButton_leftTint;
    /**
     * Not instantiable; only the constants are read.
     */
    private DropDownStyleable() {}
}
