package app.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Bitrate {
    public static final int a = R.array.terms_text_parts;
    public static final int b = R.array.registration_field_names;
    private Bitrate() {}
}
