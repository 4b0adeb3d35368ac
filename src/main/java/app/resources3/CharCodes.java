/*
 * Holds two groups of int constants for other code to reference by name. In the first group each
 * CHAR_ constant carries exactly the number in its name, so CHAR_35 is 35 and CHAR_0 is 0, and the
 * listing interleaves runs of low and high values instead of sorting them. The second group copies
 * data binding variable ids from tv.tou.android.BR under upper-case, lower-case and alias names,
 * so one BR id can be reached through several constants. Nothing is computed or changed at
 * runtime; each field is assigned once when the class is initialized.
 */
package app.resources3;

/**
 * Integer constants.
 */
public class CharCodes {
    /**
     * A static final int with a literal initializer is a compile-time constant, so Java copies 35
     * into every class that reads CHAR_35 when that class is compiled; a changed value here
     * reaches those classes only after they are recompiled too.
     */
    public static final int CHAR_35 = 35;
    /**
     * The source order jumps between runs, for example CHAR_35, then CHAR_123, then CHAR_36; order
     * has no effect on any value, so a new entry can go anywhere as long as its name and number
     * match.
     */
    public static final int CHAR_123 = 123;
    public static final int CHAR_36 = 36;
    public static final int CHAR_124 = 124;
    public static final int CHAR_37 = 37;
    public static final int CHAR_127 = 127;
    public static final int CHAR_38 = 38;
    public static final int CHAR_128 = 128;
    public static final int CHAR_39 = 39;
    public static final int CHAR_129 = 129;
    public static final int CHAR_40 = 40;
    public static final int CHAR_130 = 130;
    public static final int CHAR_42 = 42;
    public static final int CHAR_131 = 131;
    public static final int CHAR_44 = 44;
    public static final int CHAR_132 = 132;
    public static final int CHAR_48 = 48;
    public static final int CHAR_133 = 133;
    public static final int CHAR_49 = 49;
    public static final int CHAR_134 = 134;
    public static final int CHAR_50 = 50;
    public static final int CHAR_135 = 135;
    public static final int CHAR_51 = 51;
    public static final int CHAR_136 = 136;
    public static final int CHAR_52 = 52;
    public static final int CHAR_140 = 140;
    public static final int CHAR_53 = 53;
    public static final int CHAR_141 = 141;
    public static final int CHAR_54 = 54;
    public static final int CHAR_146 = 146;
    public static final int CHAR_55 = 55;
    public static final int CHAR_148 = 148;
    public static final int CHAR_56 = 56;
    public static final int CHAR_149 = 149;
    /**
     * Not every number in a run has a constant: CHAR_56 is followed by CHAR_58 and there is no
     * CHAR_57, so code needing an absent value cannot rely on a field of that name.
     */
    public static final int CHAR_58 = 58;
    public static final int CHAR_150 = 150;
    public static final int CHAR_59 = 59;
    public static final int CHAR_151 = 151;
    public static final int CHAR_64 = 64;
    public static final int CHAR_152 = 152;
    public static final int CHAR_68 = 68;
    public static final int CHAR_153 = 153;
    public static final int CHAR_69 = 69;
    public static final int CHAR_155 = 155;
    public static final int CHAR_75 = 75;
    public static final int CHAR_156 = 156;
    public static final int CHAR_76 = 76;
    public static final int CHAR_158 = 158;
    public static final int CHAR_77 = 77;
    public static final int CHAR_160 = 160;
    public static final int CHAR_82 = 82;
    public static final int CHAR_161 = 161;
    /**
     * From here a third run starting at zero joins the pattern, giving triples such as CHAR_0,
     * CHAR_84, CHAR_162 until CHAR_180, after which the listing returns to pairs.
     */
    public static final int CHAR_0 = 0;
    public static final int CHAR_84 = 84;
    public static final int CHAR_162 = 162;
    public static final int CHAR_1 = 1;
    public static final int CHAR_85 = 85;
    public static final int CHAR_163 = 163;
    public static final int CHAR_6 = 6;
    public static final int CHAR_87 = 87;
    public static final int CHAR_165 = 165;
    public static final int CHAR_9 = 9;
    public static final int CHAR_91 = 91;
    public static final int CHAR_166 = 166;
    public static final int CHAR_10 = 10;
    public static final int CHAR_92 = 92;
    public static final int CHAR_167 = 167;
    public static final int CHAR_11 = 11;
    public static final int CHAR_93 = 93;
    public static final int CHAR_172 = 172;
    public static final int CHAR_13 = 13;
    public static final int CHAR_94 = 94;
    public static final int CHAR_173 = 173;
    public static final int CHAR_14 = 14;
    public static final int CHAR_96 = 96;
    public static final int CHAR_174 = 174;
    public static final int CHAR_15 = 15;
    public static final int CHAR_97 = 97;
    public static final int CHAR_175 = 175;
    public static final int CHAR_16 = 16;
    public static final int CHAR_98 = 98;
    public static final int CHAR_176 = 176;
    public static final int CHAR_17 = 17;
    public static final int CHAR_100 = 100;
    public static final int CHAR_177 = 177;
    public static final int CHAR_18 = 18;
    public static final int CHAR_105 = 105;
    public static final int CHAR_178 = 178;
    public static final int CHAR_19 = 19;
    public static final int CHAR_106 = 106;
    public static final int CHAR_179 = 179;
    public static final int CHAR_20 = 20;
    public static final int CHAR_107 = 107;
    public static final int CHAR_180 = 180;
    public static final int CHAR_21 = 21;
    public static final int CHAR_108 = 108;
    public static final int CHAR_22 = 22;
    public static final int CHAR_111 = 111;
    public static final int CHAR_24 = 24;
    public static final int CHAR_112 = 112;
    public static final int CHAR_25 = 25;
    public static final int CHAR_114 = 114;
    public static final int CHAR_26 = 26;
    public static final int CHAR_115 = 115;
    public static final int CHAR_27 = 27;
    public static final int CHAR_116 = 116;
    public static final int CHAR_29 = 29;
    public static final int CHAR_117 = 117;
    public static final int CHAR_30 = 30;
    public static final int CHAR_118 = 118;
    public static final int CHAR_31 = 31;
    public static final int CHAR_119 = 119;
    public static final int CHAR_32 = 32;
    public static final int CHAR_120 = 120;
    public static final int CHAR_33 = 33;
    public static final int CHAR_121 = 121;
    public static final int CHAR_34 = 34;
    /**
     * The numeric group ends here, but CHAR_122 is not its largest value: the highest is CHAR_180
     * and the lowest is CHAR_0, both listed earlier.
     */
    public static final int CHAR_122 = 122;

    // data binding variable ids (binding-br.py)
    public static final int ACCESSIBILITY_MODEL = tv.tou.android.BR.accessibilityModel;
    /**
     * Each id from here on is read from tv.tou.android.BR rather than written as a literal, so its
     * value follows whatever BR assigns; both the upper-case and the lower-case block are kept in
     * name order.
     */
    public static final int ACCOUNT_MESSAGES = tv.tou.android.BR.accountMessages;
    public static final int ACTIVE = tv.tou.android.BR.active;
    /**
     * ALL, _all and all all read BR._all and so compare equal; in Android data binding that id
     * stands for every bindable property at once rather than a single variable.
     */
    public static final int ALL = tv.tou.android.BR._all;
    /**
     * Some upper-case names, such as BILLING_VIEW_MODEL, LABEL and TIER_INFO, have no lower-case
     * twin, so the two blocks are not interchangeable lists.
     */
    public static final int BILLING_VIEW_MODEL = tv.tou.android.BR.billingViewModel;
    /**
     * CHAR_ reads BR.viewModel, making it a third name for the id held by VIEW_MODEL and
     * viewModel; unlike the numeric constants its value comes from BR.
     */
    public static final int CHAR_ = tv.tou.android.BR.viewModel;
    public static final int COLLECTION_MODEL = tv.tou.android.BR.collectionModel;
    /**
     * DIGIT_5 reads BR.contentModel, so its value is that binding id and not the number in its
     * name.
     */
    public static final int DIGIT_5 = tv.tou.android.BR.contentModel;
    public static final int LABEL = tv.tou.android.BR.label;
    public static final int LINEUP_MODEL = tv.tou.android.BR.lineupModel;
    /**
     * MY_ACCOUNT_VIEW_MODEL and myAccountViewModel both read BR.myAccountViewModel; changing one
     * name's source leaves its twin on the old id.
     */
    public static final int MY_ACCOUNT_VIEW_MODEL = tv.tou.android.BR.myAccountViewModel;
    public static final int PLAYBACK_GATE = tv.tou.android.BR.playbackGate;
    public static final int PRICE = tv.tou.android.BR.price;
    public static final int SUBSCRIPTION_DETAILS = tv.tou.android.BR.subscriptionDetails;
    public static final int SUBTITLE = tv.tou.android.BR.subtitle;
    public static final int TIER_INFO = tv.tou.android.BR.tierInfo;
    public static final int TITLE = tv.tou.android.BR.title;
    public static final int VIEW_MODEL = tv.tou.android.BR.viewModel;
    /**
     * Field names here match the BR field they read, so a constant maps to its BR id by name; the
     * only exceptions are all, which drops the underscore, and clickHandler, which reads
     * BR.handler.
     */
    public static final int _all = tv.tou.android.BR._all;
    public static final int accountBillingViewModel = tv.tou.android.BR.accountBillingViewModel;
    public static final int accountClickListener = tv.tou.android.BR.accountClickListener;
    public static final int accountItem = tv.tou.android.BR.accountItem;
    public static final int adapterState = tv.tou.android.BR.adapterState;
    /**
     * Keeping both _all and all lets code written against either spelling resolve to the same id.
     */
    public static final int all = tv.tou.android.BR._all;
    public static final int artwork = tv.tou.android.BR.artwork;
    public static final int availability = tv.tou.android.BR.availability;
    public static final int backgroundColorRes = tv.tou.android.BR.backgroundColorRes;
    public static final int badge = tv.tou.android.BR.badge;
    public static final int badgeModel = tv.tou.android.BR.badgeModel;
    public static final int billingClickListener = tv.tou.android.BR.billingClickListener;
    public static final int billingDetailsViewModel = tv.tou.android.BR.billingDetailsViewModel;
    public static final int body = tv.tou.android.BR.body;
    public static final int cancelClickListener = tv.tou.android.BR.cancelClickListener;
    public static final int card = tv.tou.android.BR.card;
    public static final int cardModel = tv.tou.android.BR.cardModel;
    public static final int carousel = tv.tou.android.BR.carousel;
    public static final int categoryViewModel = tv.tou.android.BR.categoryViewModel;
    public static final int channelCard = tv.tou.android.BR.channelCard;
    /**
     * clickHandler and handler share BR.handler, so a binding variable set through either name is
     * the same one.
     */
    public static final int clickHandler = tv.tou.android.BR.handler; // the network cell's click callback (ScreenBindings)
    public static final int clickListener = tv.tou.android.BR.clickListener;
    public static final int confirmClickListener = tv.tou.android.BR.confirmClickListener;
    public static final int content = tv.tou.android.BR.content;
    public static final int customLogoHeightInDp = tv.tou.android.BR.customLogoHeightInDp;
    public static final int customLogoUrl = tv.tou.android.BR.customLogoUrl;
    public static final int deviceConfig = tv.tou.android.BR.deviceConfig;
    public static final int deviceViewModel = tv.tou.android.BR.deviceViewModel;
    public static final int enabled = tv.tou.android.BR.enabled;
    public static final int errorViewModel = tv.tou.android.BR.errorViewModel;
    public static final int expandedFlag = tv.tou.android.BR.expandedFlag;
    public static final int firstClickListener = tv.tou.android.BR.firstClickListener;
    public static final int firstModel = tv.tou.android.BR.firstModel;
    public static final int firstText = tv.tou.android.BR.firstText;
    public static final int flag = tv.tou.android.BR.flag;
    /**
     * The numbered listeners run first to fourth, each with its own BR id, while the numbered
     * models and texts stop at second.
     */
    public static final int fourthClickListener = tv.tou.android.BR.fourthClickListener;
    public static final int handler = tv.tou.android.BR.handler;
    public static final int headerViewModel = tv.tou.android.BR.headerViewModel;
    public static final int icon = tv.tou.android.BR.icon;
    public static final int imageTitle = tv.tou.android.BR.imageTitle;
    public static final int item = tv.tou.android.BR.item;
    public static final int itemModel = tv.tou.android.BR.itemModel;
    public static final int lineupData = tv.tou.android.BR.lineupData;
    public static final int loading = tv.tou.android.BR.loading;
    public static final int logoutClickListener = tv.tou.android.BR.logoutClickListener;
    public static final int menuModel = tv.tou.android.BR.menuModel;
    public static final int model = tv.tou.android.BR.model;
    public static final int myAccountViewModel = tv.tou.android.BR.myAccountViewModel;
    public static final int newsletterClickListener = tv.tou.android.BR.newsletterClickListener;
    public static final int newsletterViewModel = tv.tou.android.BR.newsletterViewModel;
    public static final int onFavoriteClick = tv.tou.android.BR.onFavoriteClick;
    public static final int onMoreClick = tv.tou.android.BR.onMoreClick;
    public static final int onPlayClick = tv.tou.android.BR.onPlayClick;
    public static final int onRetryClick = tv.tou.android.BR.onRetryClick;
    public static final int onShareClick = tv.tou.android.BR.onShareClick;
    public static final int onSubscribeClick = tv.tou.android.BR.onSubscribeClick;
    public static final int onWatchClick = tv.tou.android.BR.onWatchClick;
    public static final int planInfo = tv.tou.android.BR.planInfo;
    public static final int planModel = tv.tou.android.BR.planModel;
    public static final int playbackGate = tv.tou.android.BR.playbackGate;
    public static final int position = tv.tou.android.BR.position;
    public static final int premiumModel = tv.tou.android.BR.premiumModel;
    public static final int price = tv.tou.android.BR.price;
    public static final int profileViewModel = tv.tou.android.BR.profileViewModel;
    public static final int searchViewModel = tv.tou.android.BR.searchViewModel;
    public static final int secondClickListener = tv.tou.android.BR.secondClickListener;
    public static final int secondModel = tv.tou.android.BR.secondModel;
    public static final int secondText = tv.tou.android.BR.secondText;
    public static final int sectionHandler = tv.tou.android.BR.sectionHandler;
    public static final int selected = tv.tou.android.BR.selected;
    public static final int selectedIndex = tv.tou.android.BR.selectedIndex;
    public static final int selectedTab = tv.tou.android.BR.selectedTab;
    public static final int sharedViewModel = tv.tou.android.BR.sharedViewModel;
    public static final int showViewModel = tv.tou.android.BR.showViewModel;
    public static final int subtitle = tv.tou.android.BR.subtitle;
    public static final int text = tv.tou.android.BR.text;
    public static final int thirdClickListener = tv.tou.android.BR.thirdClickListener;
    public static final int title = tv.tou.android.BR.title;
    public static final int toolbarViewModel = tv.tou.android.BR.toolbarViewModel;
    public static final int uiState = tv.tou.android.BR.uiState;
    public static final int urlCallback = tv.tou.android.BR.urlCallback;
    public static final int user = tv.tou.android.BR.user;
    /**
     * Code that dispatches on these ids cannot tell viewModel, VIEW_MODEL and CHAR_ apart, since
     * all three hold one int.
     */
    public static final int viewModel = tv.tou.android.BR.viewModel;
    /**
     * viewState closes the lower-case block in name order, so a new lower-case id belongs at its
     * sorted position.
     */
    public static final int viewState = tv.tou.android.BR.viewState;
}
