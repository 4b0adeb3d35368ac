/*
 * Gives the app package names for string resource ids of tv.tou.android.R. Each field holds a
 * resource id, not text, so callers resolve it through a Context or a resource reader such as
 * getString. toolbarTitleId and toolbarTitleTextId are two separate resources, as are hintId,
 * secondHintId and titleHintId.
 */
package app;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int buttonTextId = R.string.button_text_id;
    public static final int descriptionTextId = R.string.description_text_id;
    public static final int firstButtonTextId = R.string.first_button_text_id;
    public static final int helperTextId = R.string.helper_text_id;
    public static final int hintId = R.string.hint_id;
    public static final int htmlTextId = R.string.html_text_id;
    public static final int navigationDescriptionId = R.string.navigation_description_id;
    public static final int negativeButtonTextId = R.string.negative_button_text_id;
    public static final int positiveButtonTextId = R.string.positive_button_text_id;
    public static final int secondHintId = R.string.second_hint_id;
    public static final int subtitleTextId = R.string.subtitle_text_id;
    public static final int titleHintId = R.string.title_hint_id;
    public static final int titleTextId = R.string.title_text_id;
    public static final int toolbarTitleId = R.string.toolbar_title_id;
    public static final int toolbarTitleTextId = R.string.toolbar_title_text_id;
    /**
     * The private constructor keeps the class a holder of constants that is never instantiated.
     */
    private ViewIds() {}
}
