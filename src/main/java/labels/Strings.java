/*
 * Constant aliases for string resource ids of page titles, read through this class instead of R.
 * They cover the root, system design, layout and page layout titles, the lineup titles, and the
 * alerts, badges, buttons, cards, dialogs and text inputs titles.
 */
package labels;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int alertsTitle = R.string.alerts_title;
    public static final int badgesTitle = R.string.badges_title;
    public static final int buttonsTitle = R.string.buttons_title;
    public static final int cardsTitle = R.string.cards_title;
    public static final int dialogsTitle = R.string.dialogs_title;
    public static final int layoutTitle = R.string.layout_title;
    public static final int lineupDemoTitle = R.string.lineup_demo_title;
    public static final int lineupTitle = R.string.lineup_title;
    public static final int pageLayoutTitle = R.string.page_layout_title;
    public static final int rootTitle = R.string.root_title;
    public static final int systemDesignTitle = R.string.system_design_title;
    public static final int textInputsTitle = R.string.text_inputs_title;
    /**
     * The constructor is private, so no other class can create an instance; the class only carries
     * static constants.
     */
    private Strings() {}
}
