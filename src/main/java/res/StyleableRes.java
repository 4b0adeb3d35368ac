/*
 * The int array goes to obtainStyledAttributes. Each index field is then a position in that array,
 * used to read one attribute from the returned TypedArray.
 */
package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleableRes {
    public static final int[] CastControllerFragment = R.styleable.CastControllerFragment;
    public static final int CastControllerFragment_paddingView = R.styleable.CastControllerFragment_paddingView;
    public static final int CastControllerFragment_sheetView = R.styleable.CastControllerFragment_sheetView;
    public static final int CastControllerFragment_viewModelClass = R.styleable.CastControllerFragment_viewModelClass;
    private StyleableRes() {}
}
