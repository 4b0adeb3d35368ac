/*
 * Gathers Android resource ids into int constants under the names other parts of the app refer to
 * them by, with no methods or mutable state. Most values are copied from R.layout, with some from
 * R.id and R.string, and one from the platform's android.R.layout. Many layouts appear under two
 * to four names, one for each consumer, such as a binding mapper and the binding that inflates it.
 * Those names share one value but are separate fields, so pointing one of them at another layout
 * leaves the rest unchanged. A long run of res-prefixed fields holds literal ints instead of R
 * references.
 */
package app.resources3;

import tv.tou.android.R;

public final class AppResourceIds {
  // Layouts the featurescommon binding mapper maps (its sKeys names).
  public static final int grid_action = R.layout.my_lineup_cta_row_view;

  public static final int event_filter_selection_item = R.layout.event_filter_selection_item;

  public static final int fragment_catch_up = R.layout.fragment_catch_up;

  public static final int fragment_easter_egg_system_design_component_background_header = R.layout.fragment_easter_egg_system_design_component_background_header;

  public static final int fragment_ott_search = R.layout.fragment_ott_search;

  public static final int fragment_solsaro = R.layout.fragment_solsaro;

  /**
   * A dialog layout. The TV email-change screen is a separate layout,
   * subscription_email_change_fragment_tv, reached through subscriptionChangeEmailAddress further
   * down.
   */
  public static final int fragment_subscription_change_email_address_dialog = R.layout.fragment_subscription_change_email_address_dialog;

  /**
   * Also a dialog layout, separate from subscription_connected_account_fragment_tv, which
   * layoutSubscriptionAccount refers to.
   */
  public static final int fragment_subscription_connected_account_dialog = R.layout.fragment_subscription_connected_account_dialog;

  public static final int hub_cta_item = R.layout.hub_cta_item;

  public static final int my_lineup_cta_row_view = R.layout.my_lineup_cta_row_view;

  public static final int ott_accessibility_fragment_tv = R.layout.ott_accessibility_fragment_tv;

  public static final int ott_account_guest_fragment_tv = R.layout.ott_account_guest_fragment_tv;

  public static final int ott_account_tab_item = R.layout.ott_account_tab_item;

  public static final int ott_catchup_header = R.layout.ott_catchup_header;

  public static final int ott_category_filters = R.layout.ott_category_filters;

  public static final int ott_category_filters_item = R.layout.ott_category_filters_item;

  public static final int ott_category_fragment = R.layout.ott_category_fragment;

  public static final int ott_category_header_item = R.layout.ott_category_header_item;

  public static final int ott_category_title_sponsor_item = R.layout.ott_category_title_sponsor_item;

  public static final int ott_content_paid_fragment_tv = R.layout.ott_content_paid_fragment_tv;

  public static final int ott_grid_multi_lineup_item = R.layout.ott_grid_multi_lineup_item;

  public static final int ott_help_fragment_tv = R.layout.ott_help_fragment_tv;

  public static final int ott_message_item = R.layout.ott_message_item;

  public static final int ott_multi_lineup_grid_item = R.layout.ott_multi_lineup_grid_item;

  /**
   * Same value as retryActionLayout and episodeItemLayout further down: three names for one
   * layout.
   */
  public static final int ott_my_views_lineup_item = R.layout.ott_my_views_lineup_item;

  /**
   * Also exposed as badge_premium.
   */
  public static final int ott_search_row_item = R.layout.ott_search_row_item;

  /**
   * Also exposed as simpleText.
   */
  public static final int ott_show_content_tab_item = R.layout.ott_show_content_tab_item;

  public static final int ott_show_contents = R.layout.ott_show_contents;

  /**
   * Also exposed as grid_layout. ott_show_fragment, without the _tv suffix, is a different layout,
   * held by showFragment.
   */
  public static final int ott_show_fragment_tv = R.layout.ott_show_fragment_tv;

  public static final int ott_show_header_item = R.layout.ott_show_header_item;

  public static final int ott_show_lineup_item = R.layout.ott_show_lineup_item;

  public static final int ott_show_mandatory_ad_fragment = R.layout.ott_show_mandatory_ad_fragment;
  /**
   * IMAGE_TEXT_BINDING5 is a second name for the mandatory-ad fragment layout just above, not a
   * layout of its own.
   */
  public static final int IMAGE_TEXT_BINDING5 = R.layout.ott_show_mandatory_ad_fragment;

  public static final int ott_show_season_item = R.layout.ott_show_season_item;

  public static final int ott_show_season_tab = R.layout.ott_show_season_tab;
  /**
   * layoutActionButton2 resolves to the season tab layout, the same value as ott_show_season_tab.
   */
  public static final int layoutActionButton2 = R.layout.ott_show_season_tab;

  public static final int ott_show_seasons = R.layout.ott_show_seasons;

  public static final int ott_show_sponsor_item = R.layout.ott_show_sponsor_item;

  public static final int ott_show_tag_taxonomy_item = R.layout.ott_show_tag_taxonomy_item;
  /**
   * cardMenuLayout resolves to the tag taxonomy item. taxonomy_item below is a different layout.
   */
  public static final int cardMenuLayout = R.layout.ott_show_tag_taxonomy_item;

  public static final int ott_terms_of_use_fragment_tv = R.layout.ott_terms_of_use_fragment_tv;

  /**
   * Also exposed as HORIZONTAL_RAIL, just as show_header is also exposed as show_details.
   */
  public static final int show_content_fragment_tv = R.layout.show_content_fragment_tv;

  public static final int show_header = R.layout.show_header;

  public static final int show_more_view = R.layout.show_more_view;

  public static final int solsaro_event_filter_selection_bottom_sheet = R.layout.solsaro_event_filter_selection_bottom_sheet;

  public static final int solsaro_event_filter_selection_side_sheet = R.layout.solsaro_event_filter_selection_side_sheet;

  /**
   * Also exposed as layoutActionButtonText, and separate from ott_show_tag_taxonomy_item.
   */
  public static final int taxonomy_item = R.layout.taxonomy_item;

  public static final int test_activity = R.layout.test_activity;

  public static final int toolbar_edit_mode = R.layout.toolbar_edit_mode;

  public static final int toolbar_layout_promo = R.layout.toolbar_layout_promo;

  public static final int try_premium_my_account_amazon_fragment_tv = R.layout.try_premium_my_account_amazon_fragment_tv;

  /**
   * Of these three try-premium account layouts, this is the only one that gets no second name
   * further down.
   */
  public static final int try_premium_my_account_fragment_tv = R.layout.try_premium_my_account_fragment_tv;

  public static final int try_premium_my_account_with_iap_fragment_tv = R.layout.try_premium_my_account_with_iap_fragment_tv;
  // The names the two try-premium base bindings inflate these layouts by.
  public static final int subscriptionLayoutId = R.layout.try_premium_my_account_with_iap_fragment_tv;
  /**
   * subscription_tv is the amazon variant and subscriptionLayoutId is the with_iap variant.
   * Neither names the plain try_premium_my_account_fragment_tv.
   */
  public static final int subscription_tv = R.layout.try_premium_my_account_amazon_fragment_tv;

  /**
   * Every res-prefixed field is a literal int, and no two share a value. Read in the order resa to
   * resz, resA to resZ, resa0 to resZ0, resa1 to resZ1, then resa2 to resz2, resA2 and resB2, the
   * values strictly ascend from resa 2131623965 to resB2 2131624463. Gaps occur, for example resB
   * 2131624075 to resC 2131624077, so neighbouring names are not always one apart.
   */
  public static final int resA = 2131624074;

  public static final int resA0 = 2131624296;

  public static final int resA1 = 2131624384;

  /**
   * resA2 and resB2 are the only uppercase names with a 2 suffix. They sit at the top of the
   * ascending order, just after resz2 2131624461.
   */
  public static final int resA2 = 2131624462;

  public static final int resB = 2131624075;

  public static final int resB0 = 2131624297;

  public static final int resB1 = 2131624385;

  public static final int resB2 = 2131624463;

  public static final int resC = 2131624077;

  public static final int resC0 = 2131624298;

  public static final int resC1 = 2131624386;

  public static final int resD = 2131624078;

  public static final int resD0 = 2131624299;

  public static final int resD1 = 2131624387;

  public static final int resE = 2131624083;

  public static final int resE0 = 2131624300;

  public static final int resE1 = 2131624388;

  public static final int resF = 2131624092;

  public static final int resF0 = 2131624301;

  public static final int resF1 = 2131624389;

  public static final int resG = 2131624093;

  public static final int resG0 = 2131624302;

  public static final int resG1 = 2131624390;

  public static final int resH = 2131624094;

  public static final int resH0 = 2131624303;

  public static final int resH1 = 2131624391;

  public static final int resI = 2131624095;

  public static final int resI0 = 2131624304;

  public static final int resI1 = 2131624393;

  public static final int resJ = 2131624096;

  public static final int resJ0 = 2131624305;

  public static final int resJ1 = 2131624394;

  public static final int resK = 2131624097;

  public static final int resK0 = 2131624306;

  public static final int resK1 = 2131624395;

  public static final int resL = 2131624098;

  public static final int resL0 = 2131624307;

  public static final int resL1 = 2131624396;

  public static final int resM = 2131624100;

  public static final int resM0 = 2131624308;

  public static final int resM1 = 2131624397;

  public static final int resN = 2131624101;

  public static final int resN0 = 2131624309;

  public static final int resN1 = 2131624398;

  public static final int resO = 2131624102;

  public static final int resO0 = 2131624312;

  public static final int resO1 = 2131624399;

  public static final int resP = 2131624103;

  public static final int resP0 = 2131624313;

  public static final int resP1 = 2131624400;

  public static final int resQ = 2131624104;

  public static final int resQ0 = 2131624314;

  public static final int resQ1 = 2131624401;

  public static final int resR = 2131624105;

  public static final int resR0 = 2131624315;

  public static final int resR1 = 2131624402;

  public static final int resS = 2131624106;

  public static final int resS0 = 2131624316;

  public static final int resS1 = 2131624403;

  public static final int resT = 2131624107;

  public static final int resT0 = 2131624317;

  public static final int resT1 = 2131624404;

  public static final int resU = 2131624108;

  public static final int resU0 = 2131624318;

  public static final int resU1 = 2131624405;

  public static final int resV = 2131624109;

  public static final int resV0 = 2131624320;

  public static final int resV1 = 2131624406;

  public static final int resW = 2131624110;

  public static final int resW0 = 2131624321;

  public static final int resW1 = 2131624407;

  public static final int resX = 2131624111;

  public static final int resX0 = 2131624322;

  /**
   * resX1 2131624426 follows resW1 2131624407, a gap of 19, so the suffix-1 values are not
   * contiguous either.
   */
  public static final int resX1 = 2131624426;

  public static final int resY = 2131624116;

  public static final int resY0 = 2131624354;

  public static final int resY1 = 2131624431;

  public static final int resZ = 2131624117;

  public static final int resZ0 = 2131624355;

  public static final int resZ1 = 2131624432;

  /**
   * The lowercase base names start the ascending order. resa 2131623965 is the smallest res value,
   * and resz 2131624073 sits one below resA 2131624074.
   */
  public static final int resa = 2131623965;

  public static final int resa0 = 2131624122;

  public static final int resa1 = 2131624356;

  public static final int resa2 = 2131624433;

  public static final int resb = 2131623968;

  public static final int resb0 = 2131624123;

  public static final int resb1 = 2131624357;

  public static final int resb2 = 2131624434;

  public static final int resc = 2131623970;

  public static final int resc0 = 2131624124;

  public static final int resc1 = 2131624358;

  public static final int resc2 = 2131624435;

  public static final int resd = 2131623979;

  public static final int resd0 = 2131624126;

  public static final int resd1 = 2131624360;

  public static final int resd2 = 2131624436;

  public static final int rese = 2131623980;

  public static final int rese0 = 2131624127;

  public static final int rese1 = 2131624362;

  public static final int rese2 = 2131624437;

  public static final int resf = 2131623988;

  public static final int resf0 = 2131624128;

  public static final int resf1 = 2131624363;

  public static final int resf2 = 2131624438;

  public static final int resg = 2131623989;

  public static final int resg0 = 2131624129;

  public static final int resg1 = 2131624364;

  public static final int resg2 = 2131624439;

  public static final int resh = 2131623990;

  public static final int resh0 = 2131624130;

  public static final int resh1 = 2131624365;

  public static final int resh2 = 2131624440;

  public static final int resi = 2131623991;

  public static final int resi0 = 2131624131;

  public static final int resi1 = 2131624366;

  public static final int resi2 = 2131624442;

  public static final int resj = 2131623992;

  public static final int resj0 = 2131624132;

  public static final int resj1 = 2131624367;

  public static final int resj2 = 2131624443;

  public static final int resk = 2131623993;

  public static final int resk0 = 2131624133;

  public static final int resk1 = 2131624368;

  public static final int resk2 = 2131624444;

  public static final int resl = 2131623994;

  public static final int resl0 = 2131624134;

  public static final int resl1 = 2131624369;

  public static final int resl2 = 2131624445;

  public static final int resm = 2131623995;

  public static final int resm0 = 2131624135;

  public static final int resm1 = 2131624370;

  public static final int resm2 = 2131624446;

  public static final int resn = 2131623996;

  public static final int resn0 = 2131624136;

  public static final int resn1 = 2131624371;

  public static final int resn2 = 2131624447;

  public static final int reso = 2131623997;

  public static final int reso0 = 2131624138;

  public static final int reso1 = 2131624372;

  public static final int reso2 = 2131624448;

  /**
   * resp 2131624036 follows reso 2131623997, a gap of 39, so the lowercase base run is not
   * contiguous.
   */
  public static final int resp = 2131624036;

  public static final int resp0 = 2131624200;

  public static final int resp1 = 2131624373;

  public static final int resp2 = 2131624449;

  public static final int resq = 2131624052;

  public static final int resq0 = 2131624201;

  public static final int resq1 = 2131624374;

  public static final int resq2 = 2131624451;

  public static final int resr = 2131624053;

  public static final int resr0 = 2131624202;

  public static final int resr1 = 2131624375;

  public static final int resr2 = 2131624452;

  public static final int ress = 2131624054;

  public static final int ress0 = 2131624206;

  public static final int ress1 = 2131624376;

  public static final int ress2 = 2131624453;

  public static final int rest = 2131624055;

  public static final int rest0 = 2131624212;

  public static final int rest1 = 2131624377;

  public static final int rest2 = 2131624454;

  public static final int resu = 2131624056;

  public static final int resu0 = 2131624275;

  public static final int resu1 = 2131624378;

  public static final int resu2 = 2131624456;

  public static final int resv = 2131624057;

  public static final int resv0 = 2131624276;

  public static final int resv1 = 2131624379;

  public static final int resv2 = 2131624457;

  public static final int resw = 2131624058;

  public static final int resw0 = 2131624277;

  public static final int resw1 = 2131624380;

  public static final int resw2 = 2131624458;

  public static final int resx = 2131624059;

  public static final int resx0 = 2131624278;

  public static final int resx1 = 2131624381;

  public static final int resx2 = 2131624459;

  public static final int resy = 2131624060;

  public static final int resy0 = 2131624294;

  public static final int resy1 = 2131624382;

  public static final int resy2 = 2131624460;

  public static final int resz = 2131624073;

  public static final int resz0 = 2131624295;

  public static final int resz1 = 2131624383;

  public static final int resz2 = 2131624461;

  // The splash activity's layout, and the deep-link-not-found page that ItemBinding inflates.
  public static final int splashScreenLayout = R.layout.splash_activity;
  /**
   * homeNavigationItem holds the same value as fragment_deep_link_not_found_error, and
   * splashScreenLayout likewise equals splash_activity.
   */
  public static final int homeNavigationItem = R.layout.fragment_deep_link_not_found_error;
  /**
   * status_view has only this one name in the class.
   */
  public static final int statusViewLayout = R.layout.status_view;

  // The phone settings screen (SettingsListBinding, OttSettingsItemBinding).
  public static final int SETTINGS_LIST = R.layout.fragment_ott_settings;
  /**
   * SETTINGS_LIST and fragment_ott_settings are one layout under two names.
   */
  public static final int fragment_ott_settings = R.layout.fragment_ott_settings;
  // The phone account page (AccountPagerBinding, BillingBindingImpl).
  public static final int accountPager = R.layout.fragment_account;
  /**
   * accountPager and fragment_account share this value. fragment_my_account below is a different
   * layout.
   */
  public static final int fragment_account = R.layout.fragment_account;
  public static final int fragment_my_account = R.layout.fragment_my_account;
  /**
   * myAccountLayout and fragment_my_account share a value, as do loginPageLayoutId and
   * fragment_login_host. include_my_account_subscription has a single name.
   */
  public static final int myAccountLayout = R.layout.fragment_my_account;
  public static final int include_my_account_subscription = R.layout.include_my_account_subscription;
  public static final int fragment_login_host = R.layout.fragment_login_host;
  public static final int loginPageLayoutId = R.layout.fragment_login_host;

  // The favourites list row (ButtonBinding5) and its name in the binding mapper.
  public static final int layoutButton5 = R.layout.ott_my_favorites_lineup_item;
  public static final int ott_my_favorites_lineup_item = R.layout.ott_my_favorites_lineup_item;

  // The phone hub page (HubPageBinding inflates it as hub_page; the binding mapper names it fragment_hub).
  public static final int hub_page = R.layout.fragment_hub;
  public static final int fragment_hub = R.layout.fragment_hub;

  // The phone browse page (BrowseBinding inflates it as layoutBrowse; the binding mapper names it fragment_browse).
  public static final int layoutBrowse = R.layout.fragment_browse;
  public static final int fragment_browse = R.layout.fragment_browse;

  // The phone favourites and my-views pages (MyFavoritesBinding, MyViewsBinding; the binding mapper's names).
  public static final int MY_FAVORITES_BINDING = R.layout.ott_fragment_my_favorites;
  public static final int ott_fragment_my_favorites = R.layout.ott_fragment_my_favorites;
  /**
   * ott_fragment_my_views has no second name here. The TV page is the separate
   * ott_account_my_views_fragment_tv, also exposed as myViewsLayout.
   */
  public static final int ott_fragment_my_views = R.layout.ott_fragment_my_views;

  // The phone live rows' view types (LiveUiAdapter).
  public static final int networkLogoRegionName = R.id.networkLogoRegionName;
  /**
   * These five come from R.id, not R.layout, so networkLogoRegionName and the layout
   * ott_live_network_logo_region_name are separate resources even though their names match.
   */
  public static final int currentChannelCard = R.id.currentChannelCard;
  public static final int lineup = R.id.lineup;
  public static final int liveLinear = R.id.liveLinear;
  public static final int ad = R.id.ad;
  // The live pages' layouts (the bindings' inflate and the binding mapper's names).
  public static final int ott_fragment_live = R.layout.ott_fragment_live;
  public static final int ott_live_title = R.layout.ott_live_title;
  /**
   * simpleTitle, drop_down, lineupCardLayout and lineupCardLayoutId are each a second name for the
   * layout declared just before them.
   */
  public static final int simpleTitle = R.layout.ott_live_title;
  public static final int ott_live_network_logo_region_name = R.layout.ott_live_network_logo_region_name;
  public static final int drop_down = R.layout.ott_live_network_logo_region_name;
  public static final int ott_live_current_channel_card = R.layout.ott_live_current_channel_card;
  public static final int lineupCardLayout = R.layout.ott_live_current_channel_card;
  public static final int ott_live_linear_card = R.layout.ott_live_linear_card;
  public static final int lineupCardLayoutId = R.layout.ott_live_linear_card;
  public static final int ott_multi_lineup_item = R.layout.ott_multi_lineup_item;
  public static final int ott_live_regions_bottom_sheet = R.layout.ott_live_regions_bottom_sheet;
  /**
   * recycler is the regions bottom-sheet layout, TOGGLE_BUTTON_LAYOUT is the regions item, and
   * LAYOUT_LIVE_EVENT is the live-event fragment, each an alias of its neighbour.
   */
  public static final int recycler = R.layout.ott_live_regions_bottom_sheet;
  public static final int ott_live_regions_item = R.layout.ott_live_regions_item;
  public static final int TOGGLE_BUTTON_LAYOUT = R.layout.ott_live_regions_item;
  public static final int ott_fragment_live_event = R.layout.ott_fragment_live_event;
  public static final int LAYOUT_LIVE_EVENT = R.layout.ott_fragment_live_event;
  /**
   * layoutImageTextBinding6 holds the inline block error view, which is also exposed as
   * layoutInlineBlockErrorView and ott_inline_block_error_view: three names for one layout.
   */
  public static final int layoutImageTextBinding6 = R.layout.ott_inline_block_error_view;
  public static final int ott_live_event_current_card = R.layout.ott_live_event_current_card;
  public static final int hub_header_item = R.layout.hub_header_item;
  public static final int live_event_fragment_tv = R.layout.live_event_fragment_tv;
  /**
   * pricing_option_layout equals live_event_fragment_tv rather than naming a layout of its own.
   */
  public static final int pricing_option_layout = R.layout.live_event_fragment_tv;
  // The TV live page's current channel header (LiveHeaderBinding) and channel row header (LiveHeaderBinding2).
  public static final int live_header = R.layout.live_header;
  public static final int liveHeaderLayout = R.layout.live_header;
  /**
   * ott_live_linear_tv has only this name.
   */
  public static final int ott_live_linear_tv = R.layout.ott_live_linear_tv;
  // The TV live channel picker grid (VerticalGridBinding) and the browse page's sub-genre tag (DialogBinding).
  public static final int live_regions_fragment_tv = R.layout.live_regions_fragment_tv;
  /**
   * verticalGridLayout and layoutDialog each alias the layout declared just before them.
   */
  public static final int verticalGridLayout = R.layout.live_regions_fragment_tv;
  public static final int tag_browse_sub_genre = R.layout.tag_browse_sub_genre;
  public static final int layoutDialog = R.layout.tag_browse_sub_genre;
  // A banner ad row (FrameLabelBinding).
  public static final int ad_banner_layout = R.layout.ad_banner_layout;
  /**
   * frameLabelLayout is the banner-ad layout under a second name.
   */
  public static final int frameLabelLayout = R.layout.ad_banner_layout;
  // The lineup rows' tabbed carousel, my-lineup and genre cell layouts (lineup.adapter.ScrollableViewHolder).
  public static final int ott_carousel_view = R.layout.ott_carousel_view;
  /**
   * hub_tabs, LAYOUT_MY_LINEUP and baseSubscription are second names for the carousel view, the
   * ixmetro lineup item and the genre cell, in that order.
   */
  public static final int hub_tabs = R.layout.ott_carousel_view;
  public static final int ott_multi_lineup_ixmetro_item = R.layout.ott_multi_lineup_ixmetro_item;
  public static final int LAYOUT_MY_LINEUP = R.layout.ott_multi_lineup_ixmetro_item;
  public static final int cell_browse_genre = R.layout.cell_browse_genre;
  public static final int baseSubscription = R.layout.cell_browse_genre;
  // The browse page's network, subject and type cells (live.binding.ScreenBindings).
  public static final int networkItemLayout = R.layout.cell_browse_network;
  public static final int subjectItemLayout = R.layout.cell_browse_subject;
  public static final int typeItemLayout = R.layout.cell_browse_category;
  /**
   * The same three cells again under their layout names: networkItemLayout equals
   * cell_browse_network, subjectItemLayout equals cell_browse_subject, and typeItemLayout equals
   * cell_browse_category.
   */
  public static final int cell_browse_network = R.layout.cell_browse_network;
  public static final int cell_browse_subject = R.layout.cell_browse_subject;
  public static final int cell_browse_category = R.layout.cell_browse_category;
    // rvalues:begin
    public static final int APP_BAR_SUBSCRIPTION_DIALOG_LAYOUT = R.layout.app_bar_subscription_dialog;
    /**
     * In this block the names do not tell R.id from R.layout. HEADER_VIEW_TYPE and headerViewType
     * are both R.id.header_view_type, while ottLiveWatchNowCta is a layout, so check the
     * right-hand side before using a field as either.
     */
    public static final int CURRENT_LIVE_EVENT_VIEW_TYPE = R.id.current_live_event_view_type;
    public static final int HEADER_VIEW_TYPE = R.id.header_view_type;
    public static final int INCLUDE_BLOCK = R.layout.include_block;
    /**
     * The INCLUDE_TRY_PREMIUM_* fields are layouts, each also held by its include_try_premium_*
     * twin. The footer, marketing and promotion entries among TRY_PREMIUM_*_BLOCK and
     * includeTryPremium*Block come from R.id instead.
     */
    public static final int INCLUDE_TRY_PREMIUM_FOOTER_BLOCK = R.layout.include_try_premium_footer_block;
    public static final int INCLUDE_TRY_PREMIUM_IAP_CTA_BLOCK = R.layout.include_try_premium_iap_cta_block;
    public static final int INCLUDE_TRY_PREMIUM_MARKETING_BLOCK = R.layout.include_try_premium_marketing_block;
    public static final int INCLUDE_TRY_PREMIUM_PROMOTION_BLOCK = R.layout.include_try_premium_promotion_block;
    public static final int LAYOUT_OTT_SHOW_MEDIA_CARD = R.layout.ott_show_media_card;
    public static final int LINEUP_ID_COMPONENT = R.id.lineup_id_component;
    public static final int LINEUP_ID_COMPONENT_ADVERTISEMENT = R.id.lineup_id_component_advertisement;
    public static final int LINEUP_ID_COMPONENT_CAROUSEL = R.id.lineup_id_component_carousel;
    public static final int LINEUP_ID_COMPONENT_CIRCLE = R.id.lineup_id_component_circle;
    public static final int LINEUP_ID_COMPONENT_MY = R.id.lineup_id_component_my;
    public static final int LIVE_EVENT_INFO = R.id.live_event_info;
    /**
     * One of four names for the lottie loading layout, along with layoutLottieLoadingAnimation,
     * lottieLoadingAnimation and lottie_loading_animation.
     */
    public static final int LOTTIE_LOADING_ANIMATION = R.layout.lottie_loading_animation;
    /**
     * Same value as ott_background_header_with_gradients and backgroundHeaderWithGradientsLayout.
     */
    public static final int OTT_BACKGROUND_HEADER = R.layout.ott_background_header_with_gradients;
    /**
     * Same value as ottLiveWatchNowCta and ott_live_watch_now_cta.
     */
    public static final int OTT_LIVE_WATCH_NOW_CTA = R.layout.ott_live_watch_now_cta;
    public static final int RECOMMENDATIONS_VIEW_TYPE = R.id.recommendations_view_type;
    /**
     * This field and sign_in_up_error_tv hold the layout. signInUpErrorTv is an R.id with a
     * matching name.
     */
    public static final int SIGN_IN_UP_ERROR_TV_LAYOUT = R.layout.sign_in_up_error_tv;
    /**
     * Same value as toolbarLevelTwo and toolbar_level_two.
     */
    public static final int TOOLBAR_LEVEL_TWO = R.layout.toolbar_level_two;
    public static final int TRY_PREMIUM_FOOTER_BLOCK = R.id.try_premium_footer_block;
    public static final int TRY_PREMIUM_MARKETING_BLOCK = R.id.try_premium_marketing_block;
    public static final int TRY_PREMIUM_NO_IAP_CTA_BLOCK = R.string.try_premium_no_iap_cta_block;
    public static final int TRY_PREMIUM_PROMOTION_BLOCK = R.id.try_premium_promotion_block;
    /**
     * The five TYPE_* values are R.id entries, distinct from the settings-row layouts such as
     * ott_settings_switch further down.
     */
    public static final int TYPE_ACCESSIBILITY = R.id.type_accessibility;
    public static final int TYPE_LINK = R.id.type_link;
    public static final int TYPE_NOTIFICATION = R.id.type_notification;
    public static final int TYPE_SWITCH = R.id.type_switch;
    public static final int TYPE_VERSION = R.id.type_version;
    /**
     * appBarSubscription and appBarSubscriptionDialog are R.id values. The dialog layout itself is
     * app_bar_subscription_dialog, which APP_BAR_SUBSCRIPTION_DIALOG_LAYOUT and
     * layoutAppBarSubscriptionDialog also hold.
     */
    public static final int appBarSubscription = R.id.app_bar_subscription;
    public static final int appBarSubscriptionDialog = R.id.app_bar_subscription_dialog;
    public static final int app_bar_subscription_dialog = R.layout.app_bar_subscription_dialog;
    public static final int caltaTroViewType = R.id.calta_tro_view_type;
    public static final int cardItemViewType = R.id.card_item_view_type;
    /**
     * carouselPageLayout equals fragment_carousel_page.
     */
    public static final int carouselPageLayout = R.layout.fragment_carousel_page;
    public static final int carousel_card = R.layout.carousel_card;
    public static final int carousel_item = R.id.carousel_item;
    public static final int category_carousel = R.id.category_carousel;
    public static final int category_filters = R.id.category_filters;
    public static final int category_header = R.layout.category_header;
    public static final int category_header_carousel = R.layout.category_header_carousel;
    public static final int category_header_collection = R.layout.category_header_collection;
    public static final int category_header_title_bar = R.layout.category_header_title_bar;
    public static final int category_lineup_item_details = R.layout.category_lineup_item_details;
    public static final int event_filter_chip_item = R.layout.event_filter_chip_item;
    public static final int fragment_carousel_page = R.layout.fragment_carousel_page;
    public static final int fragment_deep_link_not_found_error = R.layout.fragment_deep_link_not_found_error;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int headerViewType = R.id.header_view_type;
    /**
     * home equals fragment_home.
     */
    public static final int home = R.layout.fragment_home;
    public static final int home_activity_main = R.layout.home_activity_main;
    public static final int includeTryPremiumBarcodeBlock = R.id.include_try_premium_barcode_block;
    public static final int includeTryPremiumFooterBlock = R.id.include_try_premium_footer_block;
    public static final int includeTryPremiumMarketingBlock = R.id.include_try_premium_marketing_block;
    public static final int includeTryPremiumNoIapCtaBlock = R.string.include_try_premium_no_iap_cta_block;
    public static final int includeTryPremiumPromotionBlock = R.id.include_try_premium_promotion_block;
    public static final int include_block = R.layout.include_block;
    public static final int include_communication = R.layout.include_communication;
    public static final int include_left_drawable_textview = R.layout.include_left_drawable_textview;
    public static final int include_left_drawable_textview_tv = R.layout.include_left_drawable_textview_tv;
    public static final int include_marketing_block = R.layout.include_marketing_block;
    public static final int include_my_account_inactive_subscription = R.layout.include_my_account_inactive_subscription;
    public static final int include_profile = R.layout.include_profile;
    public static final int include_try_premium_barcode_block = R.layout.include_try_premium_barcode_block;
    public static final int include_try_premium_footer_block = R.layout.include_try_premium_footer_block;
    public static final int include_try_premium_iap_cta_block = R.layout.include_try_premium_iap_cta_block;
    public static final int include_try_premium_marketing_block = R.layout.include_try_premium_marketing_block;
    public static final int include_try_premium_my_account = R.layout.include_try_premium_my_account;
    public static final int include_try_premium_my_account_iap_enabled = R.layout.include_try_premium_my_account_iap_enabled;
    public static final int include_try_premium_no_iap_cta_block = R.layout.include_try_premium_no_iap_cta_block;
    public static final int include_try_premium_promotion_block = R.layout.include_try_premium_promotion_block;
    public static final int layoutAppBarSubscriptionDialog = R.layout.app_bar_subscription_dialog;
    /**
     * layoutGrid is the navigation bar layout, the same value as navigation_bar.
     */
    public static final int layoutGrid = R.layout.navigation_bar;
    public static final int layoutInactiveSubscription = R.layout.include_my_account_inactive_subscription;
    public static final int layoutIncludeMarketingBlock = R.layout.include_marketing_block;
    public static final int layoutInlineBlockErrorView = R.layout.ott_inline_block_error_view;
    public static final int layoutLiveEventTierCta = R.layout.ott_live_event_tier_cta;
    public static final int layoutLottieLoadingAnimation = R.layout.lottie_loading_animation;
    /**
     * Despite its layout- prefix this is an R.id. The layout is ottBackgroundShowWithGradients,
     * which ott_background_show_with_gradients also holds.
     */
    public static final int layoutOttBackgroundShowWithGradients = R.id.layout_ott_background_show_with_gradients;
    public static final int lineup_ad = R.id.lineup_ad;
    public static final int lineup_retry = R.id.lineup_retry;
    public static final int lottieLoadingAnimation = R.layout.lottie_loading_animation;
    public static final int lottie_loading_animation = R.layout.lottie_loading_animation;
    public static final int main_activity = R.layout.main_activity;
    public static final int navigation_bar = R.layout.navigation_bar;
    public static final int navigation_header = R.id.navigation_header;
    public static final int ottBackgroundShowWithGradients = R.layout.ott_background_show_with_gradients;
    /**
     * ottEmptyStateTv and ottErrorTv are R.id values. The layouts are ott_empty_state_tv and
     * ott_error_tv.
     */
    public static final int ottEmptyStateTv = R.id.ott_empty_state_tv;
    public static final int ottErrorTv = R.id.ott_error_tv;
    /**
     * These three camelCase names are layouts, each also held by its snake_case twin further down.
     */
    public static final int ottLiveCurrentChannelHeader = R.layout.ott_live_current_channel_header;
    public static final int ottLiveEventAirdateInfoComponent = R.layout.ott_live_event_airdate_info_component;
    public static final int ottLiveNextScheduleCard = R.layout.ott_live_next_schedule_card;
    public static final int ottLiveWatchNowCta = R.layout.ott_live_watch_now_cta;
    public static final int ott_background_header_with_gradients = R.layout.ott_background_header_with_gradients;
    public static final int ott_background_show_with_gradients = R.layout.ott_background_show_with_gradients;
    public static final int ott_empty_state_tv = R.layout.ott_empty_state_tv;
    public static final int ott_error_tv = R.layout.ott_error_tv;
    public static final int ott_inline_block_error_view = R.layout.ott_inline_block_error_view;
    public static final int ott_live_current_channel_header = R.layout.ott_live_current_channel_header;
    /**
     * ott_live_event_airdate is a different layout from ott_live_event_airdate_info_component.
     */
    public static final int ott_live_event_airdate = R.layout.ott_live_event_airdate;
    public static final int ott_live_event_airdate_info_component = R.layout.ott_live_event_airdate_info_component;
    public static final int ott_live_event_tier_cta = R.layout.ott_live_event_tier_cta;
    public static final int ott_live_next_schedule_card = R.layout.ott_live_next_schedule_card;
    public static final int ott_live_watch_now_cta = R.layout.ott_live_watch_now_cta;
    public static final int ott_my_account_content_tab_item = R.layout.ott_my_account_content_tab_item;
    public static final int ott_my_account_error_retry = R.layout.ott_my_account_error_retry;
    public static final int ott_my_account_profile_tv = R.layout.ott_my_account_profile_tv;
    public static final int ott_my_account_subscription_tv = R.layout.ott_my_account_subscription_tv;
    public static final int ott_play_button_states = R.layout.ott_play_button_states;
    public static final int ott_search_error_state = R.layout.ott_search_error_state;
    public static final int ott_search_error_state_tv = R.layout.ott_search_error_state_tv;
    public static final int ott_search_init_state = R.layout.ott_search_init_state;
    public static final int ott_show_media_card = R.layout.ott_show_media_card;
    public static final int showContentsItem = R.id.show_contents_item;
    public static final int showHeaderItem = R.id.show_header_item;
    public static final int showRecommendationsItem = R.id.show_recommendations_item;
    public static final int showSeasonsItem = R.id.show_seasons_item;
    public static final int showTabLineupItem = R.id.show_tab_lineup_item;
    public static final int signInUpErrorTv = R.id.sign_in_up_error_tv;
    public static final int sign_in_up_error_tv = R.layout.sign_in_up_error_tv;
    public static final int solsaro_calendar_filter_item = R.layout.solsaro_calendar_filter_item;
    public static final int solsaro_calendar_filter_list = R.layout.solsaro_calendar_filter_list;
    public static final int solsaro_empty_state = R.layout.solsaro_empty_state;
    public static final int solsaro_event_filter_list = R.layout.solsaro_event_filter_list;
    public static final int solsaro_lineup_title = R.layout.solsaro_lineup_title;
    /**
     * Comes from the platform's android.R.layout, not the app's R.
     */
    public static final int spinnerItem = android.R.layout.simple_spinner_item;
    public static final int splash_activity = R.layout.splash_activity;
    public static final int splash_fragment = R.layout.splash_fragment;
    public static final int sponsors = R.layout.sponsors;
    /**
     * sponsorsIncludeId is an R.id. The layout is sponsors, which sponsorsLayout also holds.
     */
    public static final int sponsorsIncludeId = R.id.sponsors_include_id;
    /**
     * termsOfUseTv is an R.id, and terms_of_use_tv is the layout.
     */
    public static final int termsOfUseTv = R.id.terms_of_use_tv;
    public static final int terms_of_use_tv = R.layout.terms_of_use_tv;
    public static final int tile_item = R.id.tile_item;
    public static final int toolbarLevelTwo = R.layout.toolbar_level_two;
    public static final int toolbar_default = R.layout.toolbar_default;
    public static final int toolbar_layout_message_banner = R.layout.toolbar_layout_message_banner;
    public static final int toolbar_level_two = R.layout.toolbar_level_two;
    // rvalues:end
    // The TV navigation items and the TV My Views / My Favourites pages (their bindings inflate these).
    public static final int navigation_item = R.layout.navigation_item;
    /**
     * layoutDualButton is the navigation item layout under another name.
     */
    public static final int layoutDualButton = R.layout.navigation_item;
    public static final int navigation_animated_item = R.layout.navigation_animated_item;
    public static final int ott_account_my_views_fragment_tv = R.layout.ott_account_my_views_fragment_tv;
    public static final int myViewsLayout = R.layout.ott_account_my_views_fragment_tv;
    public static final int ott_account_my_favorites_fragment_tv = R.layout.ott_account_my_favorites_fragment_tv;
    /**
     * ott_my_favorites holds the TV favourites page, not the phone's ott_fragment_my_favorites,
     * just as myViewsLayout holds the TV my-views page.
     */
    public static final int ott_my_favorites = R.layout.ott_account_my_favorites_fragment_tv;
    public static final int ott_search_fragment_tv = R.layout.ott_search_fragment_tv;
    /**
     * OTT_SEARCH equals ott_search_fragment_tv, whereas ott_search_fragment further down is the
     * phone fragment_ott_search layout.
     */
    public static final int OTT_SEARCH = R.layout.ott_search_fragment_tv;
    /**
     * retryActionLayout and episodeItemLayout both resolve to the my-views lineup item.
     */
    public static final int retryActionLayout = R.layout.ott_my_views_lineup_item;
    public static final int episodeItemLayout = R.layout.ott_my_views_lineup_item;
    /**
     * simpleText is the show content tab item.
     */
    public static final int simpleText = R.layout.ott_show_content_tab_item;
    /**
     * showFragment and ott_show_fragment are the layout without the _tv suffix. The TV show page
     * is ott_show_fragment_tv.
     */
    public static final int showFragment = R.layout.ott_show_fragment;
    public static final int ott_show_fragment = R.layout.ott_show_fragment;
    /**
     * tabsLayoutId equals show_tabbed_content.
     */
    public static final int tabsLayoutId = R.layout.show_tabbed_content;
    public static final int show_tabbed_content = R.layout.show_tabbed_content;
    // The start path's TV layouts: each the mapper's name for the layout, and the name its base binding inflates.
    public static final int ott_my_account_fragment_tv = R.layout.ott_my_account_fragment_tv;
    public static final int layoutViewDataBindingBase = R.layout.ott_my_account_fragment_tv;
    public static final int hub_cta_list = R.layout.hub_cta_list;
    public static final int recycler_view_layout = R.layout.hub_cta_list;
    public static final int hub_header_item_tv = R.layout.hub_header_item_tv;
    public static final int base_layout = R.layout.hub_header_item_tv;
    public static final int carousel_tv = R.layout.carousel_tv;
    public static final int pagerIndicatorLayout = R.layout.carousel_tv;
    public static final int account_fragment_tv = R.layout.account_fragment_tv;
    public static final int layoutAccount = R.layout.account_fragment_tv;
    public static final int ott_settings_link = R.layout.ott_settings_link;
    public static final int imageLabelLayout = R.layout.ott_settings_link;
    public static final int ott_settings_accessibility = R.layout.ott_settings_accessibility;
    /**
     * LINEUP_CARD_3 resolves to the accessibility settings row, settings_row to the notification
     * row, singleTextLayout to the version row, and SWITCH_LABEL to the switch row.
     */
    public static final int LINEUP_CARD_3 = R.layout.ott_settings_accessibility;
    public static final int ott_settings_notification = R.layout.ott_settings_notification;
    public static final int settings_row = R.layout.ott_settings_notification;
    public static final int ott_settings_version = R.layout.ott_settings_version;
    public static final int singleTextLayout = R.layout.ott_settings_version;
    public static final int ott_settings_switch = R.layout.ott_settings_switch;
    public static final int SWITCH_LABEL = R.layout.ott_settings_switch;
    public static final int ott_types_card_browse = R.layout.ott_types_card_browse;
    /**
     * card_item is the types browse card, layoutSubscriptionCard is ott_card_browse, and
     * contentRowLayout is row_header.
     */
    public static final int card_item = R.layout.ott_types_card_browse;
    public static final int ott_card_browse = R.layout.ott_card_browse;
    public static final int layoutSubscriptionCard = R.layout.ott_card_browse;
    public static final int row_header = R.layout.row_header;
    public static final int contentRowLayout = R.layout.row_header;
    /**
     * category_fragment_tv has only this name.
     */
    public static final int category_fragment_tv = R.layout.category_fragment_tv;
    // The TV show page: its grid, a season's rail, its header and a header message.
    public static final int grid_layout = R.layout.ott_show_fragment_tv;
    public static final int HORIZONTAL_RAIL = R.layout.show_content_fragment_tv;
    public static final int show_details = R.layout.show_header;
    /**
     * title has only this name.
     */
    public static final int title = R.layout.title;
    public static final int signInTvLayout = R.layout.sign_in_fragment_tv;
    public static final int SIGN_UP_FORM = R.layout.sign_up_fragment_tv;
    public static final int signUpMandatoryFieldsLayout = R.layout.sign_up_mandatory_fields_fragment_tv;
    /**
     * This TV layout differs from subscription_complete_account_name, which holds the dialog
     * fragment_subscription_complete_account_name_dialog. The names are close but the values are
     * not the same.
     */
    public static final int subscription_complete_account_name_layout = R.layout.subscription_complete_account_fragment_tv;
    /**
     * layoutSubscriptionAccount is the TV connected-account layout and
     * subscriptionChangeEmailAddress is the TV email-change layout, not the dialogs near the top
     * of the class.
     */
    public static final int layoutSubscriptionAccount = R.layout.subscription_connected_account_fragment_tv;
    public static final int subscriptionChangeEmailAddress = R.layout.subscription_email_change_fragment_tv;
    /**
     * subscriptionTvLayout equals fragment_subscription_marketing_tv, while
     * subscription_marketing_layout is the phone fragment_subscription_marketing.
     */
    public static final int subscriptionTvLayout = R.layout.fragment_subscription_marketing_tv;
    /**
     * The amazon and with_iap marketing layouts have only their own names.
     */
    public static final int subscription_marketing_amazon_fragment_tv = R.layout.subscription_marketing_amazon_fragment_tv;
    public static final int subscription_marketing_with_iap_fragment_tv = R.layout.subscription_marketing_with_iap_fragment_tv;
    public static final int subscriptionAccountConfirmationLayout = R.layout.fragment_subscription_account_confirmation_dialog;
    public static final int subscription_complete_account_name = R.layout.fragment_subscription_complete_account_name_dialog;
    public static final int subscription_marketing_layout = R.layout.fragment_subscription_marketing;
    public static final int sign_in_fragment_tv = R.layout.sign_in_fragment_tv;
    public static final int sign_up_fragment_tv = R.layout.sign_up_fragment_tv;
    public static final int sign_up_mandatory_fields_fragment_tv = R.layout.sign_up_mandatory_fields_fragment_tv;
    public static final int subscription_complete_account_fragment_tv = R.layout.subscription_complete_account_fragment_tv;
    public static final int subscription_connected_account_fragment_tv = R.layout.subscription_connected_account_fragment_tv;
    public static final int subscription_email_change_fragment_tv = R.layout.subscription_email_change_fragment_tv;
    /**
     * The two confirmation layouts and fragment_subscription_success_dialog have no second name.
     */
    public static final int subscription_email_confirmation_fragment_tv = R.layout.subscription_email_confirmation_fragment_tv;
    public static final int subscription_success_confirmation_fragment_tv = R.layout.subscription_success_confirmation_fragment_tv;
    public static final int fragment_subscription_marketing_tv = R.layout.fragment_subscription_marketing_tv;
    public static final int fragment_subscription_account_confirmation_dialog = R.layout.fragment_subscription_account_confirmation_dialog;
    public static final int fragment_subscription_complete_account_name_dialog = R.layout.fragment_subscription_complete_account_name_dialog;
    public static final int fragment_subscription_marketing = R.layout.fragment_subscription_marketing;
    public static final int fragment_subscription_success_dialog = R.layout.fragment_subscription_success_dialog;
    // The featurescommon binder mapper's names for its layouts, and the names their base bindings inflate them by.
    public static final int catchUpLayout = R.layout.fragment_catch_up;
    /**
     * ITEM_2 is the catch-up header layout.
     */
    public static final int ITEM_2 = R.layout.ott_catchup_header;
    /**
     * ott_search_fragment is fragment_ott_search, not ott_search_fragment_tv, despite the similar
     * name.
     */
    public static final int ott_search_fragment = R.layout.fragment_ott_search;
    /**
     * badge_premium resolves to the search row item layout.
     */
    public static final int badge_premium = R.layout.ott_search_row_item;
    public static final int BUTTON_BINDING3 = R.layout.hub_cta_item;
    /**
     * settingsPanel, settingsMenu and settingsLayout are the TV accessibility, help and
     * terms-of-use layouts, in that order.
     */
    public static final int settingsPanel = R.layout.ott_accessibility_fragment_tv;
    public static final int settingsMenu = R.layout.ott_help_fragment_tv;
    public static final int settingsLayout = R.layout.ott_terms_of_use_fragment_tv;
    public static final int account_guest_tv = R.layout.ott_account_guest_fragment_tv;
    public static final int labeledButton = R.layout.ott_account_tab_item;
    public static final int category_list = R.layout.ott_category_filters;
    public static final int ITEM_BUTTON = R.layout.ott_category_filters_item;
    public static final int OTT_CATEGORY_LAYOUT = R.layout.ott_category_fragment;
    /**
     * ottCategory and ott_category differ only in case style but hold different layouts: the
     * header item and the title sponsor item.
     */
    public static final int ottCategory = R.layout.ott_category_header_item;
    public static final int ott_category = R.layout.ott_category_title_sponsor_item;
    public static final int layoutActionText = R.layout.ott_content_paid_fragment_tv;
    /**
     * layoutActionButtonText resolves to taxonomy_item.
     */
    public static final int layoutActionButtonText = R.layout.taxonomy_item;
    // The left-drawable text rows the marketing and try-premium blocks include.
    public static final int leftDrawableTextViewLayout = R.layout.include_left_drawable_textview;
    public static final int includeLeftDrawableTextView = R.layout.include_left_drawable_textview;
    /**
     * This one is the _tv variant. leftDrawableTextViewLayout and includeLeftDrawableTextView both
     * hold include_left_drawable_textview.
     */
    public static final int LEFT_DRAWABLE_TEXTVIEW_LAYOUT = R.layout.include_left_drawable_textview_tv;
    // The TV category header collection includes these two.
    public static final int backgroundHeaderWithGradientsLayout = R.layout.ott_background_header_with_gradients;
    /**
     * sponsorsLayout equals sponsors.
     */
    public static final int sponsorsLayout = R.layout.sponsors;
}
