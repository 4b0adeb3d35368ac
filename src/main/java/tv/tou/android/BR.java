/*
 * Binding code passes these ints where data binding expects a variable id, as in setVariable or
 * notifyPropertyChanged. nameOf turns an id back into its name by reflection over the public int
 * constants. The numbers are fixed here, so changing one changes what every binding that compares
 * with it matches. Only the two names in SHARED_NAMES may repeat an id; any other repeat would
 * make nameOf's answer depend on the order in which reflection lists the fields.
 */
package tv.tou.android;

/**
 * Data binding variable ids of the app. _all is 0. An id that the binding classes compare with
 * as a number keeps that number; label shares 167 with title and myAccountViewModel shares 176
 * with viewModel, as bindings take both names for one id. The others take free numbers in name
 * order.
 */
public class BR {
  /**
   * Id 0 is data binding's signal that every property of an observable may have changed, as in
   * notifyChange. No variable below takes 0, and nameOf(0) returns _all.
   */
  public static final int _all = 0;
  /**
   * The fields run in ascending id order, not name order, and skip some numbers. When adding a
   * variable, choose a number no field uses by checking the values, not just the last line.
   */
  public static final int description = 1;
  public static final int accessibilityModel = 2;
  public static final int accountBillingViewModel = 3;
  public static final int accountClickListener = 4;
  public static final int accountItem = 5;
  /**
   * Id 6 is unused, so nameOf(6) finds no field and returns null. The same holds for the other
   * gaps, such as 11, 15 to 17 and 34.
   */
  public static final int accountMessages = 7;
  public static final int actionHandler = 8;
  public static final int actionModel = 9;
  public static final int active = 10;
  public static final int adapterState = 12;
  public static final int artwork = 13;
  public static final int availability = 14;
  public static final int backClickListener = 18;
  public static final int backgroundColor = 19;
  public static final int backgroundColorRes = 20;
  public static final int billingViewModel = 21;
  public static final int badgeModel = 22;
  public static final int billingClickListener = 23;
  public static final int billingDetailsViewModel = 24;
  public static final int body = 25;
  public static final int callback = 26;
  public static final int item = 27;
  public static final int caption = 28;
  public static final int card = 29;
  public static final int cardModel = 30;
  public static final int carousel = 31;
  public static final int categoryViewModel = 32;
  public static final int chainingAvailable = 33;
  public static final int chainingState = 35;
  public static final int lineupData = 36;
  public static final int contentModel = 37;
  public static final int changeId = 38;
  public static final int channelCard = 39;
  public static final int checkedId = 40;
  public static final int collectionModel = 41;
  public static final int confirmationModel = 42;
  public static final int confirmClickListener = 43;
  public static final int consoleLog = 44;
  public static final int content = 45;
  public static final int count = 46;
  public static final int countdownText = 47;
  public static final int customLogoHeightInDp = 48;
  public static final int customLogoUrl = 49;
  public static final int focusListener = 50;
  public static final int date = 51;
  public static final int deviceConfig = 52;
  public static final int deviceViewModel = 54;
  public static final int dropDownModel = 55;
  public static final int editModeViewModel = 56;
  public static final int enabledId = 57;
  public static final int episodeCard = 58;
  public static final int subtitle = 59;
  public static final int episodeListViewModel = 60;
  public static final int errorState = 61;
  public static final int errorViewModel = 62;
  public static final int expandedFlag = 63;
  public static final int deleteEnabled = 64;
  public static final int favoriteClickListener = 65;
  public static final int firstClickListener = 66;
  public static final int firstFlag = 67;
  public static final int firstModel = 70;
  public static final int firstText = 71;
  public static final int flag = 72;
  public static final int fourthClickListener = 73;
  public static final int guest = 74;
  public static final int header = 75;
  public static final int headerItem = 78;
  public static final int headerViewModel = 79;
  public static final int iconRes = 80;
  public static final int imageTitle = 81;
  public static final int itemData = 82;
  public static final int itemModel = 83;
  public static final int lineupConfig = 84;
  public static final int lineupModel = 86;
  public static final int lineupState = 87;
  public static final int loading = 88;
  public static final int loadingState = 89;
  public static final int logo = 90;
  public static final int logoutClickListener = 91;
  public static final int mediaInfo = 94;
  public static final int mediaSkinViewModel = 95;
  public static final int state = 96;
  public static final int lineup = 97;
  public static final int menuModel = 99;
  public static final int messageBannerViewModel = 100;
  public static final int model = 101;
  public static final int moreClickListener = 102;
  public static final int network = 103;
  public static final int newsletterClickListener = 104;
  public static final int newsletterViewModel = 105;
  public static final int numItemsSelectedStr = 106;
  public static final int onFavoriteClick = 109;
  public static final int onItemClicked = 110;
  public static final int onMoreClick = 111;
  public static final int onPlayClick = 112;
  public static final int onRetryClick = 113;
  public static final int onShareClick = 114;
  public static final int cancelClickListener = 115;
  public static final int clickHandler = 116;
  public static final int onSubscribeClick = 117;
  public static final int onWatchClick = 119;
  public static final int optionsSkinViewModel = 120;
  public static final int planInfo = 121;
  public static final int planModel = 122;
  public static final int handler = 123;
  public static final int playbackGate = 124;
  public static final int playbackState = 125;
  public static final int playerAnchorController = 126;
  public static final int playerConfig = 127;
  public static final int clickListener = 128;
  public static final int listener = 129;
  public static final int playerSettingsViewModel = 130;
  public static final int playerState = 131;
  public static final int playerViewModel = 132;
  public static final int position = 133;
  public static final int premiumModel = 134;
  public static final int presenter = 135;
  public static final int price = 136;
  public static final int primaryLabel = 137;
  public static final int profileViewModel = 138;
  public static final int rating = 139;
  public static final int recommendedButtonVisible = 140;
  public static final int score = 141;
  public static final int searchViewModel = 142;
  public static final int secondClickListener = 143;
  public static final int secondFlag = 144;
  public static final int secondModel = 145;
  public static final int secondText = 147;
  public static final int icon = 149;
  public static final int sectionHandler = 150;
  public static final int sectionViewModel = 151;
  public static final int selected = 152;
  public static final int selectedIndex = 153;
  public static final int selectedTab = 154;
  public static final int enabled = 156;
  public static final int sessionState = 157;
  public static final int settingsState = 158;
  public static final int shareClickListener = 159;
  public static final int sharedViewModel = 160;
  /**
   * Ids 161 to 163 are unused, so nameOf returns null for them.
   */
  public static final int showDescription = 164;
  public static final int showTitle = 165;
  public static final int showViewModel = 166;
  /**
   * Shares 167 with label. nameOf(167) returns title because label is in SHARED_NAMES and is
   * skipped.
   */
  public static final int title = 167;
  /**
   * Whether a binding uses title or label, setVariable and notifyPropertyChanged see the same id;
   * the two names work the same as ids.
   */
  public static final int label = 167;
  public static final int simulatedError = 168;
  public static final int simulateErrorEvent = 169;
  public static final int skinViewModel = 170;
  public static final int sponsorClickListener = 171;
  public static final int subject = 172;
  public static final int badge = 173;
  public static final int subscriptionDetails = 174;
  public static final int swipeRefreshLayout = 175;
  /**
   * Shares 176 with myAccountViewModel, so nameOf(176) returns viewModel.
   */
  public static final int viewModel = 176;
  /**
   * nameOf skips this name through SHARED_NAMES, so it never returns it, even when a binding uses
   * it.
   */
  public static final int myAccountViewModel = 176;
  public static final int text = 177;
  public static final int thirdClickListener = 178;
  public static final int tierInfo = 179;
  public static final int timestamp = 180;
  public static final int titleId = 181;
  public static final int toolbarViewModel = 182;
  public static final int total = 183;
  public static final int trackState = 184;
  public static final int trailerClickListener = 185;
  public static final int type = 186;
  public static final int uiState = 187;
  public static final int urlCallback = 188;
  public static final int user = 189;
  public static final int valueId = 190;
  public static final int viewModelId = 191;
  public static final int viewState = 192;
  public static final int visibilityId = 193;
  public static final int visible = 194;
  /**
   * 195 is the highest id in use.
   */
  public static final int watchClickListener = 195;

  /** Names that share their id with another variable: nameOf gives the other name. */
  private static final java.util.List<String> SHARED_NAMES =
      java.util.Arrays.asList("label", "myAccountViewModel");

  /** The variable's name, for the mappers' convertBrIdToString; null for an unknown id. */
  public static String nameOf(int id) {
    // getFields returns only public fields, so it never reads the private SHARED_NAMES list with
    // getInt, which would throw on a field that is not an int. Each call scans every field by
    // reflection, so the cost grows with the number of variables. The platform does not fix the
    // order of the scan.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      // Skipping the shared names before comparing makes ids 167 and 176 resolve to title and
      // viewModel, whatever order getFields uses.
      if (SHARED_NAMES.contains(field.getName())) continue;
      try {
        // getInt(null) reads the static value without an instance. The first field whose value
        // equals id wins; for example, 27 gives item.
        if (field.getInt(null) == id) return field.getName();
      } catch (IllegalAccessException e) {
        // IllegalAccessException is checked, so it is rethrown unchecked; nameOf then declares
        // nothing and callers need no try.
        throw new IllegalStateException(e);
      }
    }
    // Reached for ids no field holds, such as 6, 200 or a negative number, so callers of nameOf
    // must handle null.
    return null;
  }
}
