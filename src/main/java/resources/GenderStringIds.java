package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class GenderStringIds {
    public static final int female = R.id.female;
    public static final int male = R.id.male;
    public static final int other = R.id.other;
    public static final int unspecified = R.id.unspecified;
    private GenderStringIds() {}
}
