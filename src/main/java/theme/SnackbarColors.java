/*
 * Style ids for text appearances; any of them can go to TextViewUtils.applyStyle. textAppearance
 * holds the same id as styles.SnackbarColors.textAppearance.
 */
package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int columnTagText = R.style.column_tag_text;
    public static final int gridTagText = R.style.grid_tag_text;
    public static final int priceTextAppearance = R.style.price_text_appearance;
    public static final int textAppearance = R.style.text_appearance;
    public static final int titleTextAppearance = R.style.title_text_appearance;
    private SnackbarColors() {}
}
