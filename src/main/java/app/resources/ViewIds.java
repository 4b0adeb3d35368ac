/*
 * Exposes string ids for dialog and toolbar texts, with one view id mixed in.
 */
package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int descriptionRes = R.string.description_res;
    public static final int firstButtonText = R.string.first_button_text;
    public static final int inputHint = R.string.input_hint;
    public static final int navigationDescription = R.string.navigation_description;
    public static final int secondButtonText = R.string.second_button_text;
    /**
     * This entry alone is an R.id, the snackbar's text view, not a string.
     */
    public static final int snackbarText = R.id.snackbar_text;
    public static final int titleText = R.string.title_text;
    public static final int toolbarTitle = R.string.toolbar_title;
    private ViewIds() {}
}
