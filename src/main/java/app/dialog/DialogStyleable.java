/*
 * Aliases the MessageBlockLayout styleable array and two of its indexes. The two ints are
 * positions in that array, not attribute IDs.
 */
package app.dialog;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DialogStyleable {
    public static final int[] MessageBlockLayout = R.styleable.MessageBlockLayout;
    public static final int MessageBlockLayout_alignment = R.styleable.MessageBlockLayout_alignment;
    public static final int MessageBlockLayout_titleGoneTopMargin = R.styleable.MessageBlockLayout_titleGoneTopMargin;
    private DialogStyleable() {}
}
