/*
 * String ids for navigation labels, dialog text and menu titles. All are plain ints, so a string
 * id passed where a layout or drawable id is expected still compiles. It fails only when the
 * resource is looked up at run time.
 */
package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int FEATURE_FLAGS_TITLE = R.string.feature_flags_title;
    public static final int browse = R.string.browse;
    public static final int cancel = R.string.cancel;
    public static final int catchup = R.string.catchup;
    public static final int category = R.string.category;
    public static final int collection = R.string.collection;
    /**
     * The exit title and exit description are separate ids, so a dialog that shows both looks up
     * each one.
     */
    public static final int exit_description = R.string.exit_description;
    public static final int exit_title = R.string.exit_title;
    public static final int go_back = R.string.go_back;
    public static final int home = R.string.home;
    public static final int inAppMessage = R.string.in_app_message;
    public static final int ixmeTro = R.string.ixme_tro;
    public static final int kids = R.string.kids;
    /**
     * This live is a string id, while resources.Layouts.live is a layout id with the same field
     * name, so check the import.
     */
    public static final int live = R.string.live;
    public static final int liveEvent = R.string.live_event;
    public static final int myAccount = R.string.my_account;
    public static final int myFavorites = R.string.my_favorites;
    public static final int myViews = R.string.my_views;
    public static final int ok = R.string.ok;
    public static final int restart_app = R.string.restart_app;
    public static final int search = R.string.search;
    public static final int section = R.string.section;
    public static final int settings = R.string.settings;
    public static final int show = R.string.show;
    public static final int solsaRo = R.string.solsa_ro;
    public static final int subscription = R.string.subscription;
    public static final int tooltip = R.string.tooltip;
    private Strings() {}
}
