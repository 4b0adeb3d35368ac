/*
 * Names the view ids of a page header and its list, for findViewById or as constraint targets.
 */
package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int emptyStateOverlay = R.id.empty_state_overlay;
    public static final int headerGuideline = R.id.header_guideline;
    public static final int headerPrimaryImage = R.id.header_primary_image;
    public static final int headerSecondaryButton = R.id.header_secondary_button;
    public static final int headerSecondaryImage = R.id.header_secondary_image;
    public static final int headerSponsorLogo = R.id.header_sponsor_logo;
    public static final int headerSponsorText = R.id.header_sponsor_text;
    public static final int headerTitle = R.id.header_title;
    /**
     * Same id value as resources.Ids.recyclerView, so either alias finds the same view.
     */
    public static final int recyclerView = R.id.recycler_view;
    private ViewIds() {}
}
