/*
 * View ids of a titled content page with a grid or list. recyclerView repeats
 * res.ViewIds.recyclerView's value, so either finds the same view.
 */
package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Ids {
    public static final int contentLayout = R.id.content_layout;
    public static final int descriptionText = R.id.description_text;
    public static final int gridTitle = R.id.grid_title;
    public static final int noteText = R.id.note_text;
    public static final int recyclerView = R.id.recycler_view;
    public static final int titleText = R.id.title_text;
    public static final int verticalGrid = R.id.vertical_grid;
    private Ids() {}
}
