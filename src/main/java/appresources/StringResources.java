/*
 * Holds the R.string ids of six detail labels (country, director, duration, in-progress, language
 * and production year) as static int constants; the private constructor keeps it from being
 * instantiated.
 */
package appresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringResources {
    public static final int countryLabel = R.string.country_label;
    public static final int directorLabel = R.string.director_label;
    public static final int durationLabel = R.string.duration_label;
    public static final int inProgressLabel = R.string.in_progress_label;
    public static final int languageLabel = R.string.language_label;
    public static final int productionYearLabel = R.string.production_year_label;
    private StringResources() {}
}
