/*
 * Aliases call-to-action labels, default descriptions and the search count text as R.string ids
 * for the resources package.
 */
package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int detailCtaText = R.string.detail_cta_text;
    public static final int emailErrorTitle = R.string.email_error_title;
    public static final int playCtaText = R.string.play_cta_text;
    public static final int premiumBadge = R.string.premium_badge;
    public static final int primaryDefaultDescription = R.string.primary_default_description;
    /**
     * This is a plain string id; the plural form is PluralResources.searchResults, which needs
     * getQuantityString rather than getString.
     */
    public static final int searchResultsCount = R.string.search_results_count;
    public static final int secondaryDefaultDescription = R.string.secondary_default_description;
    public static final int subscribeCtaText = R.string.subscribe_cta_text;
    private AppStrings() {}
}
