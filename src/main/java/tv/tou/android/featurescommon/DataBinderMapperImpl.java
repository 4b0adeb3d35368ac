/*
 * Turns this module's layout resource ids and root views into concrete ViewDataBinding objects,
 * and turns root-view tag strings back into resource ids. resourceToLayoutId first maps a resource
 * id to a dense local id from 1 to 181. getDataBinder splits that local id into groups of fifty
 * and passes it to one of four createBindings methods. There, the root view's tag string picks the
 * binding class among the layout's folder variants. getLayoutId goes the other way, from tag
 * string to resource id, through the lazily built InnerLayoutIdLookup map, and both tables are
 * filled once during class initialization and only read afterwards.
 */
package tv.tou.android.featurescommon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources3.AppResourceIds;

import app.databinding2.OttAccountBinding;
import app.databinding2.ContainerBinding2;
import app.databinding2.PlaceholderBinding;
import app.databinding2.AppBarButtonsBinding;
import app.databinding2.CarouselItemBinding2;
import app.databinding2.PageIndicatorBinding;
import app.databinding2.ButtonBinding2;
import app.databinding2.CategoryBinding2;
import app.databinding2.CategoryHeaderBinding2;
import app.databinding2.CarouselBinding;
import app.databinding2.EventDetailsBinding;
import app.databinding2.ConstraintContentBinding;
import app.databinding2.PremiumHeaderBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.SubscriptionActionBinding;
import app.databinding2.RatioCardBinding;
import app.databinding2.CardItemBinding;
import app.databinding2.TitleCardBinding;
import app.databinding2.TitleBinding2;
import app.databinding2.RecyclerViewLayoutBindingImpl;
import app.databinding2.ImageTextBinding4;
import app.databinding2.SolsaroEventFilterListBinding;
import app.databinding2.CardsBindingImpl;
import app.databinding2.CardListBinding;
import app.databinding2.TextLabelBindingImpl;
import app.databinding2.BillingBindingImpl;
import app.databinding2.OttBrowseBinding;
import app.databinding2.CarouselPageBinding2;
import app.databinding2.CarouselPageBinding3;
import app.databinding2.CatchUpListBinding;
import app.databinding2.ButtonImageBinding;
import app.databinding2.BackgroundHeaderScrollBinding;
import app.databinding2.SolsaRoBinding2;
import app.databinding2.HomeListBinding;
import app.databinding2.HubPageBinding2;
import app.databinding2.LoginBinding;
import app.databinding2.MyAccountBinding6;
import app.databinding2.OttSearchScreenBinding;
import app.databinding2.OttSettingsItemBinding;
import app.databinding2.SubscriptionAccountConfirmationBinding;
import app.databinding2.SubscriptionChangeEmailBinding;
import app.databinding2.SubscriptionCompleteDialogBinding;
import app.databinding2.SubscriptionDialogBinding;
import app.databinding2.SubscriptionMarketingBinding2;
import app.databinding2.SubscriptionMarketingBinding3;
import app.databinding2.SubscriptionTvBinding5;
import app.databinding2.SubscriptionSuccessBinding2;
import app.databinding2.MainToolbarBinding2;
import app.databinding2.HubCtaItemBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.PageHeaderBinding;
import app.databinding2.PageHeaderBindingImpl;
import app.databinding2.LoginPageBinding2;
import app.databinding2.NewsletterBinding2;
import app.databinding2.ImageTextBinding8;
import app.databinding2.IconTextBinding;
import app.databinding2.DrawableTextBinding3;
import app.databinding2.IncludeLeftDrawableRowBinding;
import app.databinding2.LeftDrawableTextBinding;
import app.databinding2.AccountBillingBinding2;
import app.databinding2.MyAccountBillingBinding;
import app.databinding2.CardContentBinding;
import app.databinding2.EventCardBinding;
import app.databinding2.ProgramTitleBinding;
import app.databinding2.MyAccountTextBinding;
import app.databinding2.ButtonRowBindingImpl;
import app.databinding2.LeftDrawableTextViewsBinding;
import app.databinding2.SubscriptionTvBinding;
import app.databinding2.SubscriptionTvBinding3;
import app.databinding2.AppBarSubscriptionBinding;
import app.databinding2.TextPairBinding;
import app.databinding2.LiveEventInfoBinding;
import app.databinding2.OttLiveBinding;
import app.databinding2.VerticalGridBindingImpl;
import app.databinding2.LottieRefreshBinding;
import app.databinding2.FragmentHostBinding2;
import app.databinding2.BlurGridBinding;
import app.databinding2.LottieTextBindingImpl;
import app.databinding2.ImageGridBinding;
import app.databinding2.DualButtonBindingImpl;
import app.databinding2.SettingsBindingImpl;
import app.databinding2.AccountGuestBinding2;
import app.databinding2.MyFavoritesBinding4;
import app.databinding2.MyViewsBinding3;
import app.databinding2.SearchFieldBinding;
import app.databinding2.ImageGuidelineContainerBinding;
import app.databinding2.PlayerOverlayBinding;
import app.databinding2.TextCardBinding2;
import app.databinding2.PagerTabsBinding;
import app.databinding2.TabbedPagerBinding;
import app.databinding2.ImageTextBinding9;
import app.databinding2.CategoryListBinding;
import app.databinding2.ItemButtonBindingImpl;
import app.databinding2.OttCategoryBinding4;
import app.databinding2.OttCategoryItemBinding;
import app.databinding2.CategoryDetailBinding;
import app.databinding2.CategoryBinding;
import app.databinding2.CategoryItemBinding;
import app.databinding2.SubscriptionPromoBinding;
import app.databinding2.DrawableTextBinding;
import app.databinding2.ClickButtonBinding;
import app.databinding2.LiveContentBinding;
import app.databinding2.LiveEventBinding2;
import app.databinding2.OttFragmentMyFavoritesBinding;
import app.databinding2.MyFavoritesBinding2;
import app.databinding2.MyViewsBindingImpl;
import app.databinding2.MyViewsLineupBindingImpl;
import app.databinding2.LineupBindingImpl2;
import app.databinding2.SettingsDetailBinding;
import app.databinding2.SingleButtonBinding;
import app.databinding2.LiveCurrentChannelBinding;
import app.databinding2.LiveChannelBinding;
import app.databinding2.LiveInfoBinding;
import app.databinding2.TextVisibilityBinding;
import app.databinding2.LiveEventInfoBinding3;
import app.databinding2.LiveEventBinding3;
import app.databinding2.LiveEventBinding4;
import app.databinding2.PlayControlsBinding;
import app.databinding2.LiveWatchNowBinding;
import app.databinding2.LineupCardBinding4;
import app.databinding2.LiveHeaderBinding3;
import app.databinding2.DropDownItemBindingImpl;
import app.databinding2.DropDownItemBindingImplB;
import app.databinding2.TwoLineActionBinding;
import app.databinding2.SingleRecyclerBinding;
import app.databinding2.ClickableButtonBinding;
import app.databinding2.TextLabelBinding;
import app.databinding2.ClickableOptionsBinding;
import app.databinding2.LabelBinding;
import app.databinding2.LineupBindingImpl;
import app.databinding2.LineupBinding3;
import app.databinding2.IxmeTroBinding2;
import app.databinding2.OttMyAccountContentTabItemBinding;
import app.databinding2.MyAccountBindingImpl;
import app.databinding2.MyAccountBinding2;
import app.databinding2.ProfileHeaderBindingImpl;
import app.databinding2.MyAccountDetailBinding;
import app.databinding2.ShowMediaCardBinding;
import app.databinding2.ShowMediaBinding;
import app.databinding2.LiveEventInfoBindingImpl;
import app.databinding2.SearchItemBinding;
import app.databinding2.SearchButtonBinding2;
import app.databinding2.SearchBinding2;
import app.databinding2.VisibilityToggleBinding;
import app.databinding2.BadgeItemBinding;
import app.databinding2.PremiumBadgeBinding;
import app.databinding2.LiveActionsBinding;
import app.databinding2.CardImageTextBinding;
import app.databinding2.SwitchSettingsBinding;
import app.databinding2.SwitchSettingBinding;
import app.databinding2.SimpleTextBinding;
import app.databinding2.RadioButtonBinding;
import app.databinding2.ShowRadioGroupBinding2;
import app.databinding2.ShowListBinding;
import app.databinding2.ShowGradientBinding;
import app.databinding2.ShowContentBinding;
import app.databinding2.ShowDetailBinding;
import app.databinding2.ShowContentBinding2;
import app.databinding2.ShowDetailBinding2;
import app.databinding2.OttShowMandatoryAdFragmentBinding;
import app.databinding2.ProductCardBinding;
import app.databinding2.ActionButtonBinding;
import app.databinding2.MyAccountButtonBindingImpl;
import app.databinding2.ActionButtonBindingImpl;
import app.databinding2.ShowEpisodesBindingImpl;
import app.databinding2.ImageTextBinding7;
import app.databinding2.ClickableTextBinding;
import app.databinding2.SettingsTermsBinding;
import app.databinding2.TextCardBinding;
import app.databinding2.RowHeaderLayoutBinding;
import app.databinding2.DetailBinding;
import app.databinding2.ShowSponsorsBinding;
import app.databinding2.ShowMoreHeaderBinding2;
import app.databinding2.TabbedPagerBinding2;
import app.databinding2.SignInTvBindingImpl;
import app.databinding2.ActionButtonBinding3;
import app.databinding2.SignUpTvBinding;
import app.databinding2.SignUpMandatoryFieldsBindingImpl;
import app.databinding2.FragmentContainerBinding2;
import app.databinding2.LottieOverlayBinding2;
import app.databinding2.FlowTextBinding;
import app.databinding2.AccountNameFormBinding;
import app.databinding2.SubscriptionAccountBinding2;
import app.databinding2.SubscriptionChangeEmailAddressBindingImpl;
import app.databinding2.SubscriptionConfirmationBinding;
import app.databinding2.SubscriptionTvBinding7;
import app.databinding2.SubscriptionTryPremiumBinding;
import app.databinding2.SubscriptionSuccessBindingImpl;
import app.databinding2.TextActionBinding;
import app.databinding2.ActionButtonTextBindingImpl;
import app.databinding2.SettingsTextBindingImpl;
import app.databinding2.FragmentContainerBinding4;
import app.databinding2.ToolbarBinding2;
import app.databinding2.EditModeToolbarBinding;
import app.databinding2.MessageBannerBinding2;
import app.databinding2.ToolbarBinding5;
import app.databinding2.ToolbarBinding7;
import app.databinding2.SubscriptionTryPremiumBinding2;
import app.databinding2.TryPremiumBinding;
import app.databinding2.TryPremiumBinding2;

/**
 * The class keeps no instance state. Every method reads only the static tables or builds new
 * objects, so separate instances behave identically. The LAYOUT_ constants below are private local
 * ids whose only job is to drive the switch statements. The numeric values from AppResourceIds
 * serve purely as map keys and map values; they are never used as case labels or in the group
 * arithmetic.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any value that is not above 0 as a layout this class does not know. A
   * constant with the value 0 could not be told apart from an unknown layout, so it would never
   * reach a createBindings method.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENTTV = 1;

  /**
   * Id 2 falls in the first group, since (2 - 1) / 50 = 0. The values must stay unique and
   * contiguous. Two equal labels in one switch would stop compilation. A gap or shift compiles
   * fine but can silently move a layout into a method that has no case for it.
   */
  private static final int LAYOUT_ADBANNERLAYOUT = 2;

  private static final int LAYOUT_APPBARSUBSCRIPTIONDIALOG = 3;

  private static final int LAYOUT_CAROUSELCARD = 4;

  /**
   * Id 5 is the local id that AppResourceIds.carousel_tv maps to in the static block. A lookup
   * gives 5, then (5 - 1) / 50 = 0 sends it to createBindingsOne, whose case for this constant
   * accepts the single tag "layout/carousel_tv_0".
   */
  private static final int LAYOUT_CAROUSELTV = 5;

  private static final int LAYOUT_CATEGORYFRAGMENTTV = 6;

  private static final int LAYOUT_CATEGORYHEADER = 7;

  private static final int LAYOUT_CATEGORYHEADERCAROUSEL = 8;

  private static final int LAYOUT_CATEGORYHEADERCOLLECTION = 9;

  private static final int LAYOUT_CATEGORYHEADERTITLEBAR = 10;

  private static final int LAYOUT_CATEGORYLINEUPITEMDETAILS = 11;

  private static final int LAYOUT_CELLBROWSECATEGORY = 12;

  private static final int LAYOUT_CELLBROWSEGENRE = 13;

  private static final int LAYOUT_CELLBROWSENETWORK = 14;

  private static final int LAYOUT_CELLBROWSESUBJECT = 15;

  private static final int LAYOUT_EVENTFILTERCHIPITEM = 16;

  private static final int LAYOUT_EVENTFILTERSELECTIONITEM = 17;

  private static final int LAYOUT_EVENTGUIDECALENDARFILTERITEM = 18;

  private static final int LAYOUT_EVENTGUIDECALENDARFILTERLIST = 19;

  private static final int LAYOUT_EVENTGUIDEEMPTYSTATE = 20;

  private static final int LAYOUT_EVENTGUIDEEVENTFILTERLIST = 21;

  private static final int LAYOUT_EVENTGUIDEEVENTFILTERSELECTIONBOTTOMSHEET = 22;

  private static final int LAYOUT_EVENTGUIDEEVENTFILTERSELECTIONSIDESHEET = 23;

  private static final int LAYOUT_EVENTGUIDELINEUPTITLE = 24;

  private static final int LAYOUT_FRAGMENTACCOUNT = 25;

  private static final int LAYOUT_FRAGMENTBROWSE = 26;

  /**
   * This layout has two folder variants but only one local id. Variants share a resource id and
   * therefore a constant. The choice between them is made later, by comparing the root view's tag
   * inside createBindingsOne, not by the number.
   */
  private static final int LAYOUT_FRAGMENTCAROUSELPAGE = 27;

  private static final int LAYOUT_FRAGMENTCATCHUP = 28;

  private static final int LAYOUT_FRAGMENTDEEPLINKNOTFOUNDERROR = 29;

  private static final int LAYOUT_FRAGMENTEASTEREGGSYSTEMDESIGNCOMPONENTBACKGROUNDHEADER = 30;

  private static final int LAYOUT_FRAGMENTEVENTGUIDE = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTHUB = 33;

  private static final int LAYOUT_FRAGMENTLOGINHOST = 34;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 35;

  private static final int LAYOUT_FRAGMENTOTTSEARCH = 36;

  private static final int LAYOUT_FRAGMENTOTTSETTINGS = 37;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONACCOUNTCONFIRMATIONDIALOG = 38;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCHANGEEMAILADDRESSDIALOG = 39;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCOMPLETEACCOUNTNAMEDIALOG = 40;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCONNECTEDACCOUNTDIALOG = 41;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONMARKETING = 42;

  /**
   * This constant and LAYOUT_FRAGMENTSUBSCRIPTIONMARKETING (42) belong to two separate layout
   * resources, not to two folders of one resource. Each has its own resource id, its own local id
   * and its own case block.
   */
  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONMARKETINGTV = 43;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESSDIALOG = 44;

  private static final int LAYOUT_HOMEACTIVITYMAIN = 45;

  private static final int LAYOUT_HUBCTAITEM = 46;

  private static final int LAYOUT_HUBCTALIST = 47;

  private static final int LAYOUT_HUBHEADERITEM = 48;

  private static final int LAYOUT_HUBHEADERITEMTV = 49;

  /**
   * Id 50 closes the first group, since (50 - 1) / 50 = 0 still selects createBindingsOne.
   * Inserting a constant above this line shifts every later value up by one and pushes this layout
   * to 51, which routes to createBindingsTwo. The case blocks must then move with the numbers, or
   * this layout resolves to null.
   */
  private static final int LAYOUT_INCLUDEBLOCK = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 = 1. This constant and the following ones up to
   * 100 are handled by createBindingsTwo.
   */
  private static final int LAYOUT_INCLUDECOMMUNICATION = 51;

  private static final int LAYOUT_INCLUDELEFTDRAWABLETEXTVIEW = 52;

  private static final int LAYOUT_INCLUDELEFTDRAWABLETEXTVIEWTV = 53;

  private static final int LAYOUT_INCLUDEMARKETINGBLOCK = 54;

  private static final int LAYOUT_INCLUDEMYACCOUNTINACTIVESUBSCRIPTION = 55;

  private static final int LAYOUT_INCLUDEMYACCOUNTSUBSCRIPTION = 56;

  private static final int LAYOUT_INCLUDEPROFILE = 57;

  private static final int LAYOUT_INCLUDETRYPREMIUMBARCODEBLOCK = 58;

  private static final int LAYOUT_INCLUDETRYPREMIUMFOOTERBLOCK = 59;

  private static final int LAYOUT_INCLUDETRYPREMIUMIAPCTABLOCK = 60;

  private static final int LAYOUT_INCLUDETRYPREMIUMMARKETINGBLOCK = 61;

  private static final int LAYOUT_INCLUDETRYPREMIUMMYACCOUNT = 62;

  private static final int LAYOUT_INCLUDETRYPREMIUMMYACCOUNTIAPENABLED = 63;

  private static final int LAYOUT_INCLUDETRYPREMIUMNOIAPCTABLOCK = 64;

  private static final int LAYOUT_INCLUDETRYPREMIUMPROMOTIONBLOCK = 65;

  private static final int LAYOUT_LIVEEVENTFRAGMENTTV = 66;

  private static final int LAYOUT_LIVEHEADER = 67;

  private static final int LAYOUT_LIVEREGIONSFRAGMENTTV = 68;

  private static final int LAYOUT_LOTTIELOADINGANIMATION = 69;

  private static final int LAYOUT_MAINACTIVITY = 70;

  private static final int LAYOUT_MYLINEUPCTAROWVIEW = 71;

  private static final int LAYOUT_NAVIGATIONANIMATEDITEM = 72;

  private static final int LAYOUT_NAVIGATIONBAR = 73;

  private static final int LAYOUT_NAVIGATIONITEM = 74;

  private static final int LAYOUT_OTTACCESSIBILITYFRAGMENTTV = 75;

  private static final int LAYOUT_OTTACCOUNTGUESTFRAGMENTTV = 76;

  private static final int LAYOUT_OTTACCOUNTMYFAVORITESFRAGMENTTV = 77;

  private static final int LAYOUT_OTTACCOUNTMYVIEWSFRAGMENTTV = 78;

  private static final int LAYOUT_OTTACCOUNTTABITEM = 79;

  private static final int LAYOUT_OTTBACKGROUNDHEADERWITHGRADIENTS = 80;

  private static final int LAYOUT_OTTBACKGROUNDSHOWWITHGRADIENTS = 81;

  private static final int LAYOUT_OTTCARDBROWSE = 82;

  private static final int LAYOUT_OTTCAROUSELVIEW = 83;

  private static final int LAYOUT_OTTCATCHUPHEADER = 84;

  private static final int LAYOUT_OTTCATEGORYFILTERS = 85;

  private static final int LAYOUT_OTTCATEGORYFILTERSITEM = 86;

  private static final int LAYOUT_OTTCATEGORYFRAGMENT = 87;

  private static final int LAYOUT_OTTCATEGORYHEADERITEM = 88;

  private static final int LAYOUT_OTTCATEGORYTITLESPONSORITEM = 89;

  private static final int LAYOUT_OTTCONTENTPAIDFRAGMENTTV = 90;

  private static final int LAYOUT_OTTEMPTYSTATETV = 91;

  private static final int LAYOUT_OTTERRORTV = 92;

  private static final int LAYOUT_OTTFRAGMENTLIVE = 93;

  private static final int LAYOUT_OTTFRAGMENTLIVEEVENT = 94;

  private static final int LAYOUT_OTTFRAGMENTMYFAVORITES = 95;

  private static final int LAYOUT_OTTFRAGMENTMYVIEWS = 96;

  private static final int LAYOUT_OTTGRIDMULTILINEUPITEM = 97;

  private static final int LAYOUT_OTTHELPFRAGMENTTV = 98;

  private static final int LAYOUT_OTTINLINEBLOCKERRORVIEW = 99;

  /**
   * Id 100 closes the second group, since (100 - 1) / 50 = 1. Its case is the last one in
   * createBindingsTwo, right before that method's trailing return null.
   */
  private static final int LAYOUT_OTTLIVECURRENTCHANNELCARD = 100;

  /**
   * Id 101 opens the third group: (101 - 1) / 50 = 2. It is handled by createBindingsThree
   * together with every id up to 150.
   */
  private static final int LAYOUT_OTTLIVECURRENTCHANNELHEADER = 101;

  private static final int LAYOUT_OTTLIVEEVENTAIRDATE = 102;

  private static final int LAYOUT_OTTLIVEEVENTAIRDATEINFOCOMPONENT = 103;

  private static final int LAYOUT_OTTLIVEEVENTCURRENTCARD = 104;

  private static final int LAYOUT_OTTLIVEEVENTTIERCTA = 105;

  private static final int LAYOUT_OTTLIVELINEARCARD = 106;

  private static final int LAYOUT_OTTLIVELINEARTV = 107;

  private static final int LAYOUT_OTTLIVENETWORKLOGOREGIONNAME = 108;

  private static final int LAYOUT_OTTLIVENEXTSCHEDULECARD = 109;

  private static final int LAYOUT_OTTLIVEREGIONSBOTTOMSHEET = 110;

  private static final int LAYOUT_OTTLIVEREGIONSITEM = 111;

  private static final int LAYOUT_OTTLIVETITLE = 112;

  private static final int LAYOUT_OTTLIVEWATCHNOWCTA = 113;

  private static final int LAYOUT_OTTMESSAGEITEM = 114;

  private static final int LAYOUT_OTTMULTILINEUPGRIDITEM = 115;

  private static final int LAYOUT_OTTMULTILINEUPITEM = 116;

  /**
   * The constant's name does not follow the resource it is paired with,
   * ott_multi_lineup_ixmetro_item. The put in the static block and the case in createBindingsThree
   * are the only links between the two, so they must be edited together.
   */
  private static final int LAYOUT_OTTMULTILINEUPMYLINEUPITEM = 117;

  private static final int LAYOUT_OTTMYACCOUNTCONTENTTABITEM = 118;

  private static final int LAYOUT_OTTMYACCOUNTERRORRETRY = 119;

  private static final int LAYOUT_OTTMYACCOUNTFRAGMENTTV = 120;

  private static final int LAYOUT_OTTMYACCOUNTPROFILETV = 121;

  private static final int LAYOUT_OTTMYACCOUNTSUBSCRIPTIONTV = 122;

  private static final int LAYOUT_OTTMYFAVORITESLINEUPITEM = 123;

  private static final int LAYOUT_OTTMYVIEWSLINEUPITEM = 124;

  private static final int LAYOUT_OTTPLAYBUTTONSTATES = 125;

  private static final int LAYOUT_OTTSEARCHERRORSTATE = 126;

  private static final int LAYOUT_OTTSEARCHERRORSTATETV = 127;

  private static final int LAYOUT_OTTSEARCHFRAGMENTTV = 128;

  private static final int LAYOUT_OTTSEARCHINITSTATE = 129;

  private static final int LAYOUT_OTTSEARCHROWITEM = 130;

  private static final int LAYOUT_OTTSETTINGSACCESSIBILITY = 131;

  private static final int LAYOUT_OTTSETTINGSLINK = 132;

  private static final int LAYOUT_OTTSETTINGSNOTIFICATION = 133;

  private static final int LAYOUT_OTTSETTINGSSWITCH = 134;

  private static final int LAYOUT_OTTSETTINGSVERSION = 135;

  private static final int LAYOUT_OTTSHOWCONTENTTABITEM = 136;

  private static final int LAYOUT_OTTSHOWCONTENTS = 137;

  private static final int LAYOUT_OTTSHOWFRAGMENT = 138;

  private static final int LAYOUT_OTTSHOWFRAGMENTTV = 139;

  private static final int LAYOUT_OTTSHOWHEADERITEM = 140;

  private static final int LAYOUT_OTTSHOWLINEUPITEM = 141;

  private static final int LAYOUT_OTTSHOWMANDATORYADFRAGMENT = 142;

  private static final int LAYOUT_OTTSHOWMEDIACARD = 143;

  private static final int LAYOUT_OTTSHOWSEASONITEM = 144;

  private static final int LAYOUT_OTTSHOWSEASONTAB = 145;

  private static final int LAYOUT_OTTSHOWSEASONS = 146;

  private static final int LAYOUT_OTTSHOWSPONSORITEM = 147;

  private static final int LAYOUT_OTTSHOWTAGTAXONOMYITEM = 148;

  private static final int LAYOUT_OTTTERMSOFUSEFRAGMENTTV = 149;

  /**
   * Id 150 is the last value createBindingsThree handles, since (150 - 1) / 50 = 2. The next
   * constant starts the fourth group.
   */
  private static final int LAYOUT_OTTTYPESCARDBROWSE = 150;

  /**
   * Id 151 opens the fourth group: (151 - 1) / 50 = 3. It is handled by createBindingsFour, which
   * has thirty-one cases because the ids stop at 181.
   */
  private static final int LAYOUT_ROWHEADER = 151;

  private static final int LAYOUT_SHOWCONTENTFRAGMENTTV = 152;

  private static final int LAYOUT_SHOWHEADER = 153;

  private static final int LAYOUT_SHOWMOREVIEW = 154;

  private static final int LAYOUT_SHOWTABBEDCONTENT = 155;

  private static final int LAYOUT_SIGNINFRAGMENTTV = 156;

  private static final int LAYOUT_SIGNINUPERRORTV = 157;

  private static final int LAYOUT_SIGNUPFRAGMENTTV = 158;

  private static final int LAYOUT_SIGNUPMANDATORYFIELDSFRAGMENTTV = 159;

  private static final int LAYOUT_SPLASHACTIVITY = 160;

  private static final int LAYOUT_SPLASHFRAGMENT = 161;

  private static final int LAYOUT_SPONSORS = 162;

  private static final int LAYOUT_SUBSCRIPTIONCOMPLETEACCOUNTFRAGMENTTV = 163;

  private static final int LAYOUT_SUBSCRIPTIONCONNECTEDACCOUNTFRAGMENTTV = 164;

  private static final int LAYOUT_SUBSCRIPTIONEMAILCHANGEFRAGMENTTV = 165;

  private static final int LAYOUT_SUBSCRIPTIONEMAILCONFIRMATIONFRAGMENTTV = 166;

  private static final int LAYOUT_SUBSCRIPTIONMARKETINGAMAZONFRAGMENTTV = 167;

  private static final int LAYOUT_SUBSCRIPTIONMARKETINGWITHIAPFRAGMENTTV = 168;

  private static final int LAYOUT_SUBSCRIPTIONSUCCESSCONFIRMATIONFRAGMENTTV = 169;

  private static final int LAYOUT_TAGBROWSESUBGENRE = 170;

  private static final int LAYOUT_TAXONOMYITEM = 171;

  private static final int LAYOUT_TERMSOFUSETV = 172;

  private static final int LAYOUT_TESTACTIVITY = 173;

  private static final int LAYOUT_TOOLBARDEFAULT = 174;

  private static final int LAYOUT_TOOLBAREDITMODE = 175;

  private static final int LAYOUT_TOOLBARLAYOUTMESSAGEBANNER = 176;

  private static final int LAYOUT_TOOLBARLAYOUTPROMO = 177;

  private static final int LAYOUT_TOOLBARLEVELTWO = 178;

  private static final int LAYOUT_TRYPREMIUMMYACCOUNTAMAZONFRAGMENTTV = 179;

  private static final int LAYOUT_TRYPREMIUMMYACCOUNTFRAGMENTTV = 180;

  /**
   * This is the highest local id, and it equals the capacity passed to resourceToLayoutId. It
   * gives (181 - 1) / 50 = 3. Ids up to 200 would still route to createBindingsFour. From 201 on
   * the index becomes 4, which getDataBinder does not test, so such a layout would come back as
   * null.
   */
  private static final int LAYOUT_TRYPREMIUMMYACCOUNTWITHIAPFRAGMENTTV = 181;

  /**
   * Maps AppResourceIds layout ids, which are arbitrary ints, to the dense 1..181 local ids above.
   * SparseIntArray keeps int keys without boxing and returns 0 for a missing key, and
   * getDataBinder relies on that 0 as its not-found value. The only put calls are in the static
   * initializer, so later code only reads it.
   */
  private static final SparseIntArray resourceToLayoutId;

  static {
    // The initial capacity of 181 equals the number of put calls below, so the array is sized once
    // and does not need to grow while the block runs. When layouts are added, raising this number
    // keeps that property. A smaller value still works but reallocates during the block.
    resourceToLayoutId = new SparseIntArray(181);
    // Each put pairs one resource id with one local id. Key order here does not matter because
    // SparseIntArray keeps its keys sorted for binary search. A resource id put twice would
    // quietly replace the earlier local id, so each layout must appear exactly once in this block.
    resourceToLayoutId.put(AppResourceIds.account_fragment_tv, LAYOUT_ACCOUNTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ad_banner_layout, LAYOUT_ADBANNERLAYOUT);
    resourceToLayoutId.put(AppResourceIds.app_bar_subscription_dialog, LAYOUT_APPBARSUBSCRIPTIONDIALOG);
    resourceToLayoutId.put(AppResourceIds.carousel_card, LAYOUT_CAROUSELCARD);
    // Example entry: this pairs AppResourceIds.carousel_tv with local id 5. That is the value
    // getDataBinder reads back before dividing by fifty to reach createBindingsOne.
    resourceToLayoutId.put(AppResourceIds.carousel_tv, LAYOUT_CAROUSELTV);
    resourceToLayoutId.put(AppResourceIds.category_fragment_tv, LAYOUT_CATEGORYFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.category_header, LAYOUT_CATEGORYHEADER);
    resourceToLayoutId.put(AppResourceIds.category_header_carousel, LAYOUT_CATEGORYHEADERCAROUSEL);
    resourceToLayoutId.put(AppResourceIds.category_header_collection, LAYOUT_CATEGORYHEADERCOLLECTION);
    resourceToLayoutId.put(AppResourceIds.category_header_title_bar, LAYOUT_CATEGORYHEADERTITLEBAR);
    resourceToLayoutId.put(AppResourceIds.category_lineup_item_details, LAYOUT_CATEGORYLINEUPITEMDETAILS);
    resourceToLayoutId.put(AppResourceIds.cell_browse_category, LAYOUT_CELLBROWSECATEGORY);
    resourceToLayoutId.put(AppResourceIds.cell_browse_genre, LAYOUT_CELLBROWSEGENRE);
    resourceToLayoutId.put(AppResourceIds.cell_browse_network, LAYOUT_CELLBROWSENETWORK);
    resourceToLayoutId.put(AppResourceIds.cell_browse_subject, LAYOUT_CELLBROWSESUBJECT);
    resourceToLayoutId.put(AppResourceIds.event_filter_chip_item, LAYOUT_EVENTFILTERCHIPITEM);
    resourceToLayoutId.put(AppResourceIds.event_filter_selection_item, LAYOUT_EVENTFILTERSELECTIONITEM);
    // The resource name here (solsaro_calendar_filter_item) and the constant's name differ. Tags
    // and error messages use the resource name; the switch uses the constant. Only this put joins
    // the two, so renaming either side has no effect as long as both references name the same
    // constant.
    resourceToLayoutId.put(AppResourceIds.solsaro_calendar_filter_item, LAYOUT_EVENTGUIDECALENDARFILTERITEM);
    resourceToLayoutId.put(AppResourceIds.solsaro_calendar_filter_list, LAYOUT_EVENTGUIDECALENDARFILTERLIST);
    resourceToLayoutId.put(AppResourceIds.solsaro_empty_state, LAYOUT_EVENTGUIDEEMPTYSTATE);
    resourceToLayoutId.put(AppResourceIds.solsaro_event_filter_list, LAYOUT_EVENTGUIDEEVENTFILTERLIST);
    resourceToLayoutId.put(AppResourceIds.solsaro_event_filter_selection_bottom_sheet, LAYOUT_EVENTGUIDEEVENTFILTERSELECTIONBOTTOMSHEET);
    resourceToLayoutId.put(AppResourceIds.solsaro_event_filter_selection_side_sheet, LAYOUT_EVENTGUIDEEVENTFILTERSELECTIONSIDESHEET);
    resourceToLayoutId.put(AppResourceIds.solsaro_lineup_title, LAYOUT_EVENTGUIDELINEUPTITLE);
    resourceToLayoutId.put(AppResourceIds.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    resourceToLayoutId.put(AppResourceIds.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    resourceToLayoutId.put(AppResourceIds.fragment_carousel_page, LAYOUT_FRAGMENTCAROUSELPAGE);
    resourceToLayoutId.put(AppResourceIds.fragment_catch_up, LAYOUT_FRAGMENTCATCHUP);
    resourceToLayoutId.put(AppResourceIds.fragment_deep_link_not_found_error, LAYOUT_FRAGMENTDEEPLINKNOTFOUNDERROR);
    resourceToLayoutId.put(AppResourceIds.fragment_easter_egg_system_design_component_background_header, LAYOUT_FRAGMENTEASTEREGGSYSTEMDESIGNCOMPONENTBACKGROUNDHEADER);
    // Another pairing where the resource, fragment_solsaro, and the constant,
    // LAYOUT_FRAGMENTEVENTGUIDE, carry different names. The tag checked later is
    // "layout/fragment_solsaro_0", built from the resource name, not the constant.
    resourceToLayoutId.put(AppResourceIds.fragment_solsaro, LAYOUT_FRAGMENTEVENTGUIDE);
    resourceToLayoutId.put(AppResourceIds.fragment_home, LAYOUT_FRAGMENTHOME);
    resourceToLayoutId.put(AppResourceIds.fragment_hub, LAYOUT_FRAGMENTHUB);
    resourceToLayoutId.put(AppResourceIds.fragment_login_host, LAYOUT_FRAGMENTLOGINHOST);
    resourceToLayoutId.put(AppResourceIds.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    resourceToLayoutId.put(AppResourceIds.fragment_ott_search, LAYOUT_FRAGMENTOTTSEARCH);
    resourceToLayoutId.put(AppResourceIds.fragment_ott_settings, LAYOUT_FRAGMENTOTTSETTINGS);
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_account_confirmation_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONACCOUNTCONFIRMATIONDIALOG);
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_change_email_address_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONCHANGEEMAILADDRESSDIALOG);
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_complete_account_name_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONCOMPLETEACCOUNTNAMEDIALOG);
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_connected_account_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONCONNECTEDACCOUNTDIALOG);
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_marketing, LAYOUT_FRAGMENTSUBSCRIPTIONMARKETING);
    // A separate resource from fragment_subscription_marketing on the line above, so it gets its
    // own local id (43). Folder variants of a single resource never appear twice in this block,
    // because they share one resource id.
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_marketing_tv, LAYOUT_FRAGMENTSUBSCRIPTIONMARKETINGTV);
    resourceToLayoutId.put(AppResourceIds.fragment_subscription_success_dialog, LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESSDIALOG);
    resourceToLayoutId.put(AppResourceIds.home_activity_main, LAYOUT_HOMEACTIVITYMAIN);
    resourceToLayoutId.put(AppResourceIds.hub_cta_item, LAYOUT_HUBCTAITEM);
    resourceToLayoutId.put(AppResourceIds.hub_cta_list, LAYOUT_HUBCTALIST);
    resourceToLayoutId.put(AppResourceIds.hub_header_item, LAYOUT_HUBHEADERITEM);
    resourceToLayoutId.put(AppResourceIds.hub_header_item_tv, LAYOUT_HUBHEADERITEMTV);
    resourceToLayoutId.put(AppResourceIds.include_block, LAYOUT_INCLUDEBLOCK);
    resourceToLayoutId.put(AppResourceIds.include_communication, LAYOUT_INCLUDECOMMUNICATION);
    resourceToLayoutId.put(AppResourceIds.include_left_drawable_textview, LAYOUT_INCLUDELEFTDRAWABLETEXTVIEW);
    resourceToLayoutId.put(AppResourceIds.include_left_drawable_textview_tv, LAYOUT_INCLUDELEFTDRAWABLETEXTVIEWTV);
    resourceToLayoutId.put(AppResourceIds.include_marketing_block, LAYOUT_INCLUDEMARKETINGBLOCK);
    resourceToLayoutId.put(AppResourceIds.include_my_account_inactive_subscription, LAYOUT_INCLUDEMYACCOUNTINACTIVESUBSCRIPTION);
    resourceToLayoutId.put(AppResourceIds.include_my_account_subscription, LAYOUT_INCLUDEMYACCOUNTSUBSCRIPTION);
    resourceToLayoutId.put(AppResourceIds.include_profile, LAYOUT_INCLUDEPROFILE);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_barcode_block, LAYOUT_INCLUDETRYPREMIUMBARCODEBLOCK);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_footer_block, LAYOUT_INCLUDETRYPREMIUMFOOTERBLOCK);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_iap_cta_block, LAYOUT_INCLUDETRYPREMIUMIAPCTABLOCK);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_marketing_block, LAYOUT_INCLUDETRYPREMIUMMARKETINGBLOCK);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_my_account, LAYOUT_INCLUDETRYPREMIUMMYACCOUNT);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_my_account_iap_enabled, LAYOUT_INCLUDETRYPREMIUMMYACCOUNTIAPENABLED);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_no_iap_cta_block, LAYOUT_INCLUDETRYPREMIUMNOIAPCTABLOCK);
    resourceToLayoutId.put(AppResourceIds.include_try_premium_promotion_block, LAYOUT_INCLUDETRYPREMIUMPROMOTIONBLOCK);
    resourceToLayoutId.put(AppResourceIds.live_event_fragment_tv, LAYOUT_LIVEEVENTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.live_header, LAYOUT_LIVEHEADER);
    resourceToLayoutId.put(AppResourceIds.live_regions_fragment_tv, LAYOUT_LIVEREGIONSFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.lottie_loading_animation, LAYOUT_LOTTIELOADINGANIMATION);
    resourceToLayoutId.put(AppResourceIds.main_activity, LAYOUT_MAINACTIVITY);
    resourceToLayoutId.put(AppResourceIds.my_lineup_cta_row_view, LAYOUT_MYLINEUPCTAROWVIEW);
    resourceToLayoutId.put(AppResourceIds.navigation_animated_item, LAYOUT_NAVIGATIONANIMATEDITEM);
    resourceToLayoutId.put(AppResourceIds.navigation_bar, LAYOUT_NAVIGATIONBAR);
    resourceToLayoutId.put(AppResourceIds.navigation_item, LAYOUT_NAVIGATIONITEM);
    resourceToLayoutId.put(AppResourceIds.ott_accessibility_fragment_tv, LAYOUT_OTTACCESSIBILITYFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_account_guest_fragment_tv, LAYOUT_OTTACCOUNTGUESTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_account_my_favorites_fragment_tv, LAYOUT_OTTACCOUNTMYFAVORITESFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_account_my_views_fragment_tv, LAYOUT_OTTACCOUNTMYVIEWSFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_account_tab_item, LAYOUT_OTTACCOUNTTABITEM);
    resourceToLayoutId.put(AppResourceIds.ott_background_header_with_gradients, LAYOUT_OTTBACKGROUNDHEADERWITHGRADIENTS);
    resourceToLayoutId.put(AppResourceIds.ott_background_show_with_gradients, LAYOUT_OTTBACKGROUNDSHOWWITHGRADIENTS);
    resourceToLayoutId.put(AppResourceIds.ott_card_browse, LAYOUT_OTTCARDBROWSE);
    resourceToLayoutId.put(AppResourceIds.ott_carousel_view, LAYOUT_OTTCAROUSELVIEW);
    resourceToLayoutId.put(AppResourceIds.ott_catchup_header, LAYOUT_OTTCATCHUPHEADER);
    resourceToLayoutId.put(AppResourceIds.ott_category_filters, LAYOUT_OTTCATEGORYFILTERS);
    resourceToLayoutId.put(AppResourceIds.ott_category_filters_item, LAYOUT_OTTCATEGORYFILTERSITEM);
    resourceToLayoutId.put(AppResourceIds.ott_category_fragment, LAYOUT_OTTCATEGORYFRAGMENT);
    resourceToLayoutId.put(AppResourceIds.ott_category_header_item, LAYOUT_OTTCATEGORYHEADERITEM);
    resourceToLayoutId.put(AppResourceIds.ott_category_title_sponsor_item, LAYOUT_OTTCATEGORYTITLESPONSORITEM);
    resourceToLayoutId.put(AppResourceIds.ott_content_paid_fragment_tv, LAYOUT_OTTCONTENTPAIDFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_empty_state_tv, LAYOUT_OTTEMPTYSTATETV);
    resourceToLayoutId.put(AppResourceIds.ott_error_tv, LAYOUT_OTTERRORTV);
    resourceToLayoutId.put(AppResourceIds.ott_fragment_live, LAYOUT_OTTFRAGMENTLIVE);
    resourceToLayoutId.put(AppResourceIds.ott_fragment_live_event, LAYOUT_OTTFRAGMENTLIVEEVENT);
    resourceToLayoutId.put(AppResourceIds.ott_fragment_my_favorites, LAYOUT_OTTFRAGMENTMYFAVORITES);
    resourceToLayoutId.put(AppResourceIds.ott_fragment_my_views, LAYOUT_OTTFRAGMENTMYVIEWS);
    resourceToLayoutId.put(AppResourceIds.ott_grid_multi_lineup_item, LAYOUT_OTTGRIDMULTILINEUPITEM);
    resourceToLayoutId.put(AppResourceIds.ott_help_fragment_tv, LAYOUT_OTTHELPFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_inline_block_error_view, LAYOUT_OTTINLINEBLOCKERRORVIEW);
    resourceToLayoutId.put(AppResourceIds.ott_live_current_channel_card, LAYOUT_OTTLIVECURRENTCHANNELCARD);
    resourceToLayoutId.put(AppResourceIds.ott_live_current_channel_header, LAYOUT_OTTLIVECURRENTCHANNELHEADER);
    resourceToLayoutId.put(AppResourceIds.ott_live_event_airdate, LAYOUT_OTTLIVEEVENTAIRDATE);
    resourceToLayoutId.put(AppResourceIds.ott_live_event_airdate_info_component, LAYOUT_OTTLIVEEVENTAIRDATEINFOCOMPONENT);
    resourceToLayoutId.put(AppResourceIds.ott_live_event_current_card, LAYOUT_OTTLIVEEVENTCURRENTCARD);
    resourceToLayoutId.put(AppResourceIds.ott_live_event_tier_cta, LAYOUT_OTTLIVEEVENTTIERCTA);
    resourceToLayoutId.put(AppResourceIds.ott_live_linear_card, LAYOUT_OTTLIVELINEARCARD);
    resourceToLayoutId.put(AppResourceIds.ott_live_linear_tv, LAYOUT_OTTLIVELINEARTV);
    resourceToLayoutId.put(AppResourceIds.ott_live_network_logo_region_name, LAYOUT_OTTLIVENETWORKLOGOREGIONNAME);
    resourceToLayoutId.put(AppResourceIds.ott_live_next_schedule_card, LAYOUT_OTTLIVENEXTSCHEDULECARD);
    resourceToLayoutId.put(AppResourceIds.ott_live_regions_bottom_sheet, LAYOUT_OTTLIVEREGIONSBOTTOMSHEET);
    resourceToLayoutId.put(AppResourceIds.ott_live_regions_item, LAYOUT_OTTLIVEREGIONSITEM);
    resourceToLayoutId.put(AppResourceIds.ott_live_title, LAYOUT_OTTLIVETITLE);
    resourceToLayoutId.put(AppResourceIds.ott_live_watch_now_cta, LAYOUT_OTTLIVEWATCHNOWCTA);
    resourceToLayoutId.put(AppResourceIds.ott_message_item, LAYOUT_OTTMESSAGEITEM);
    resourceToLayoutId.put(AppResourceIds.ott_multi_lineup_grid_item, LAYOUT_OTTMULTILINEUPGRIDITEM);
    resourceToLayoutId.put(AppResourceIds.ott_multi_lineup_item, LAYOUT_OTTMULTILINEUPITEM);
    // Joins the ott_multi_lineup_ixmetro_item resource to LAYOUT_OTTMULTILINEUPMYLINEUPITEM (117).
    // Because the names diverge, a search for either one alone will not find its partner.
    resourceToLayoutId.put(AppResourceIds.ott_multi_lineup_ixmetro_item, LAYOUT_OTTMULTILINEUPMYLINEUPITEM);
    resourceToLayoutId.put(AppResourceIds.ott_my_account_content_tab_item, LAYOUT_OTTMYACCOUNTCONTENTTABITEM);
    resourceToLayoutId.put(AppResourceIds.ott_my_account_error_retry, LAYOUT_OTTMYACCOUNTERRORRETRY);
    resourceToLayoutId.put(AppResourceIds.ott_my_account_fragment_tv, LAYOUT_OTTMYACCOUNTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_my_account_profile_tv, LAYOUT_OTTMYACCOUNTPROFILETV);
    resourceToLayoutId.put(AppResourceIds.ott_my_account_subscription_tv, LAYOUT_OTTMYACCOUNTSUBSCRIPTIONTV);
    resourceToLayoutId.put(AppResourceIds.ott_my_favorites_lineup_item, LAYOUT_OTTMYFAVORITESLINEUPITEM);
    resourceToLayoutId.put(AppResourceIds.ott_my_views_lineup_item, LAYOUT_OTTMYVIEWSLINEUPITEM);
    resourceToLayoutId.put(AppResourceIds.ott_play_button_states, LAYOUT_OTTPLAYBUTTONSTATES);
    resourceToLayoutId.put(AppResourceIds.ott_search_error_state, LAYOUT_OTTSEARCHERRORSTATE);
    resourceToLayoutId.put(AppResourceIds.ott_search_error_state_tv, LAYOUT_OTTSEARCHERRORSTATETV);
    resourceToLayoutId.put(AppResourceIds.ott_search_fragment_tv, LAYOUT_OTTSEARCHFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_search_init_state, LAYOUT_OTTSEARCHINITSTATE);
    resourceToLayoutId.put(AppResourceIds.ott_search_row_item, LAYOUT_OTTSEARCHROWITEM);
    resourceToLayoutId.put(AppResourceIds.ott_settings_accessibility, LAYOUT_OTTSETTINGSACCESSIBILITY);
    resourceToLayoutId.put(AppResourceIds.ott_settings_link, LAYOUT_OTTSETTINGSLINK);
    resourceToLayoutId.put(AppResourceIds.ott_settings_notification, LAYOUT_OTTSETTINGSNOTIFICATION);
    resourceToLayoutId.put(AppResourceIds.ott_settings_switch, LAYOUT_OTTSETTINGSSWITCH);
    resourceToLayoutId.put(AppResourceIds.ott_settings_version, LAYOUT_OTTSETTINGSVERSION);
    resourceToLayoutId.put(AppResourceIds.ott_show_content_tab_item, LAYOUT_OTTSHOWCONTENTTABITEM);
    resourceToLayoutId.put(AppResourceIds.ott_show_contents, LAYOUT_OTTSHOWCONTENTS);
    resourceToLayoutId.put(AppResourceIds.ott_show_fragment, LAYOUT_OTTSHOWFRAGMENT);
    resourceToLayoutId.put(AppResourceIds.ott_show_fragment_tv, LAYOUT_OTTSHOWFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_show_header_item, LAYOUT_OTTSHOWHEADERITEM);
    resourceToLayoutId.put(AppResourceIds.ott_show_lineup_item, LAYOUT_OTTSHOWLINEUPITEM);
    resourceToLayoutId.put(AppResourceIds.ott_show_mandatory_ad_fragment, LAYOUT_OTTSHOWMANDATORYADFRAGMENT);
    resourceToLayoutId.put(AppResourceIds.ott_show_media_card, LAYOUT_OTTSHOWMEDIACARD);
    resourceToLayoutId.put(AppResourceIds.ott_show_season_item, LAYOUT_OTTSHOWSEASONITEM);
    resourceToLayoutId.put(AppResourceIds.ott_show_season_tab, LAYOUT_OTTSHOWSEASONTAB);
    resourceToLayoutId.put(AppResourceIds.ott_show_seasons, LAYOUT_OTTSHOWSEASONS);
    resourceToLayoutId.put(AppResourceIds.ott_show_sponsor_item, LAYOUT_OTTSHOWSPONSORITEM);
    resourceToLayoutId.put(AppResourceIds.ott_show_tag_taxonomy_item, LAYOUT_OTTSHOWTAGTAXONOMYITEM);
    resourceToLayoutId.put(AppResourceIds.ott_terms_of_use_fragment_tv, LAYOUT_OTTTERMSOFUSEFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.ott_types_card_browse, LAYOUT_OTTTYPESCARDBROWSE);
    resourceToLayoutId.put(AppResourceIds.row_header, LAYOUT_ROWHEADER);
    resourceToLayoutId.put(AppResourceIds.show_content_fragment_tv, LAYOUT_SHOWCONTENTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.show_header, LAYOUT_SHOWHEADER);
    resourceToLayoutId.put(AppResourceIds.show_more_view, LAYOUT_SHOWMOREVIEW);
    resourceToLayoutId.put(AppResourceIds.show_tabbed_content, LAYOUT_SHOWTABBEDCONTENT);
    resourceToLayoutId.put(AppResourceIds.sign_in_fragment_tv, LAYOUT_SIGNINFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.sign_in_up_error_tv, LAYOUT_SIGNINUPERRORTV);
    resourceToLayoutId.put(AppResourceIds.sign_up_fragment_tv, LAYOUT_SIGNUPFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.sign_up_mandatory_fields_fragment_tv, LAYOUT_SIGNUPMANDATORYFIELDSFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.splash_activity, LAYOUT_SPLASHACTIVITY);
    resourceToLayoutId.put(AppResourceIds.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    resourceToLayoutId.put(AppResourceIds.sponsors, LAYOUT_SPONSORS);
    resourceToLayoutId.put(AppResourceIds.subscription_complete_account_fragment_tv, LAYOUT_SUBSCRIPTIONCOMPLETEACCOUNTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.subscription_connected_account_fragment_tv, LAYOUT_SUBSCRIPTIONCONNECTEDACCOUNTFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.subscription_email_change_fragment_tv, LAYOUT_SUBSCRIPTIONEMAILCHANGEFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.subscription_email_confirmation_fragment_tv, LAYOUT_SUBSCRIPTIONEMAILCONFIRMATIONFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.subscription_marketing_amazon_fragment_tv, LAYOUT_SUBSCRIPTIONMARKETINGAMAZONFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.subscription_marketing_with_iap_fragment_tv, LAYOUT_SUBSCRIPTIONMARKETINGWITHIAPFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.subscription_success_confirmation_fragment_tv, LAYOUT_SUBSCRIPTIONSUCCESSCONFIRMATIONFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.tag_browse_sub_genre, LAYOUT_TAGBROWSESUBGENRE);
    resourceToLayoutId.put(AppResourceIds.taxonomy_item, LAYOUT_TAXONOMYITEM);
    resourceToLayoutId.put(AppResourceIds.terms_of_use_tv, LAYOUT_TERMSOFUSETV);
    resourceToLayoutId.put(AppResourceIds.test_activity, LAYOUT_TESTACTIVITY);
    resourceToLayoutId.put(AppResourceIds.toolbar_default, LAYOUT_TOOLBARDEFAULT);
    resourceToLayoutId.put(AppResourceIds.toolbar_edit_mode, LAYOUT_TOOLBAREDITMODE);
    resourceToLayoutId.put(AppResourceIds.toolbar_layout_message_banner, LAYOUT_TOOLBARLAYOUTMESSAGEBANNER);
    resourceToLayoutId.put(AppResourceIds.toolbar_layout_promo, LAYOUT_TOOLBARLAYOUTPROMO);
    resourceToLayoutId.put(AppResourceIds.toolbar_level_two, LAYOUT_TOOLBARLEVELTWO);
    resourceToLayoutId.put(AppResourceIds.try_premium_my_account_amazon_fragment_tv, LAYOUT_TRYPREMIUMMYACCOUNTAMAZONFRAGMENTTV);
    resourceToLayoutId.put(AppResourceIds.try_premium_my_account_fragment_tv, LAYOUT_TRYPREMIUMMYACCOUNTFRAGMENTTV);
    // Last of the 181 puts. It maps to 181, the highest local id, which createBindingsFour handles
    // in its final case.
    resourceToLayoutId.put(AppResourceIds.try_premium_my_account_with_iap_fragment_tv, LAYOUT_TRYPREMIUMMYACCOUNTWITHIAPFRAGMENTTV);
  }

  /**
   * Returns the other mappers this one works alongside. The androidx base adapters mapper comes
   * first and ten module mappers follow. Every call builds a new ArrayList holding new mapper
   * instances, so a caller that keeps or edits the returned list changes only its own copy.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 11 matches the eleven add calls below, so the list is filled without resizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // This mapper belongs to the androidx data binding library itself. The entries after it are
    // each a DataBinderMapperImpl from another package of this program, added in a fixed order
    // that the shown code does not use for anything else.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvetro.authentication.uicomponents.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.a11y.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.mvvm.DataBinderMapperImpl());
    result.add(new ott.android.component.dialog.DataBinderMapperImpl());
    result.add(new ott.android.component.easteregg.DataBinderMapperImpl());
    result.add(new ott.android.component.mandatoryupdate.DataBinderMapperImpl());
    result.add(new ott.android.component.shared.DataBinderMapperImpl());
    result.add(new ott.android.feature.easteregg.DataBinderMapperImpl());
    result.add(new tv.tou.android.video.DataBinderMapperImpl());
    result.add(new tv.tou.android.video.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-view entry point. Given the root view of an inflated layout and that layout's resource
   * id, it returns the binding for the view, or null when the id is not one of this class's
   * layouts. A caller that checks several mappers can then try the next one. A missing tag on a
   * known layout is an error, not a null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 from SparseIntArray.get, which fails the test below, so
    // another module's layout is rejected before the view is touched. Example:
    // AppResourceIds.ad_banner_layout gives 2.
    int localizedLayoutId = resourceToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this class's. Its expected form
      // combines a resource folder and the layout name, such as
      // "layout-sw600dp/ad_banner_layout_0". The createBindings methods compare it as a String to
      // choose among folder variants.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a variant. The call
      // therefore fails with a RuntimeException instead of returning null, which would look the
      // same as an unknown layout. This also guarantees the tag passed to the helpers is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50, one helper method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Index 0 covers local ids 1 to 50, from LAYOUT_ACCOUNTFRAGMENTTV to LAYOUT_INCLUDEBLOCK.
      if(methodIndex == 0) {
        return createBindingsOne(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers local ids 51 to 100, from LAYOUT_INCLUDECOMMUNICATION to
      // LAYOUT_OTTLIVECURRENTCHANNELCARD.
      if(methodIndex == 1) {
        return createBindingsTwo(component, view, localizedLayoutId, tag);
      }
      // Index 2 covers local ids 101 to 150, from LAYOUT_OTTLIVECURRENTCHANNELHEADER to
      // LAYOUT_OTTTYPESCARDBROWSE.
      if(methodIndex == 2) {
        return createBindingsThree(component, view, localizedLayoutId, tag);
      }
      // Index 3 covers local ids 151 to 181, from LAYOUT_ROWHEADER to
      // LAYOUT_TRYPREMIUMMYACCOUNTWITHIAPFRAGMENTTV. Any larger index matches none of these four
      // tests and drops through to the null below.
      if(methodIndex == 3) {
        return createBindingsFour(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the resource id is not in resourceToLayoutId, or when the computed index has no
    // branch above. When a branch is taken, the helper's own result is returned directly, whether
    // that is a binding or the helper's null.
    return null;
  }

  /**
   * Handles local ids 1 through 50. Each case accepts only the exact tag strings listed for its
   * layout and builds the matching binding, passing the component and view through unchanged. Any
   * other tag on a known layout throws, because the resource id has already shown the layout
   * belongs here and a mismatched tag means the view and the id disagree.
   */
  private final ViewDataBinding createBindingsOne(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    // The LAYOUT_ constants are compile-time constants, which switch labels require. The numbers
    // also decide which of the four methods a layout lives in, so each constant's case must sit in
    // the method for its group.
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOUNTFRAGMENTTV: {
        // equals is called on the string literal, not on the tag. A tag that is not a String
        // therefore just fails the comparison and reaches the exception below, rather than causing
        // a ClassCastException or NullPointerException.
        if ("layout/account_fragment_tv_0".equals(tag)) {
          return new OttAccountBinding(component, view);
        }
        // The message names the layout and appends the received tag through string concatenation,
        // so the tag's toString() appears in the log. That makes a view bound with the wrong
        // layout id easy to spot. The tag is known to be non-null here because getDataBinder has
        // already checked it.
        throw new IllegalArgumentException("The tag for account_fragment_tv is invalid. Received: " + tag);
      }
      // This layout has two folder variants: the default folder and layout-sw600dp. Android
      // chooses the sw600dp one on devices whose smallest width is at least 600dp. Each variant
      // gets its own binding class, ContainerBinding2 or PlaceholderBinding, because the two XML
      // files can hold different views. Both tags map to the same resource id in
      // InnerLayoutIdLookup.
      case  LAYOUT_ADBANNERLAYOUT: {
        if ("layout/ad_banner_layout_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        // Trace for a wide device: ad_banner_layout is inflated with root tag
        // "layout-sw600dp/ad_banner_layout_0". The resource id maps to local id 2, and (2 - 1) /
        // 50 = 0 selects this method. The default-folder comparison above fails and this one
        // returns a PlaceholderBinding.
        if ("layout-sw600dp/ad_banner_layout_0".equals(tag)) {
          return new PlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARSUBSCRIPTIONDIALOG: {
        if ("layout/app_bar_subscription_dialog_0".equals(tag)) {
          return new AppBarButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_subscription_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELCARD: {
        if ("layout/carousel_card_0".equals(tag)) {
          return new CarouselItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CAROUSELTV: {
        if ("layout/carousel_tv_0".equals(tag)) {
          return new PageIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYFRAGMENTTV: {
        if ("layout/category_fragment_tv_0".equals(tag)) {
          return new CategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for category_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYHEADER: {
        if ("layout/category_header_0".equals(tag)) {
          return new CategoryHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYHEADERCAROUSEL: {
        if ("layout/category_header_carousel_0".equals(tag)) {
          return new CarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_header_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYHEADERCOLLECTION: {
        if ("layout/category_header_collection_0".equals(tag)) {
          return new EventDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_header_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYHEADERTITLEBAR: {
        if ("layout/category_header_title_bar_0".equals(tag)) {
          return new ConstraintContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_header_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYLINEUPITEMDETAILS: {
        if ("layout/category_lineup_item_details_0".equals(tag)) {
          return new PremiumHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_lineup_item_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBROWSECATEGORY: {
        if ("layout/cell_browse_category_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_browse_category is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBROWSEGENRE: {
        if ("layout/cell_browse_genre_0".equals(tag)) {
          return new SubscriptionActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_browse_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBROWSENETWORK: {
        if ("layout/cell_browse_network_0".equals(tag)) {
          return new RatioCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_browse_network is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLBROWSESUBJECT: {
        if ("layout/cell_browse_subject_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_browse_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTFILTERCHIPITEM: {
        if ("layout/event_filter_chip_item_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_filter_chip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTFILTERSELECTIONITEM: {
        if ("layout/event_filter_selection_item_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for event_filter_selection_item is invalid. Received: " + tag);
      }
      // The case label uses the EVENTGUIDE constant, while the tag and the message use the
      // solsaro_calendar_filter_item resource name. Both refer to the same layout through the put
      // in the static block.
      case  LAYOUT_EVENTGUIDECALENDARFILTERITEM: {
        if ("layout/solsaro_calendar_filter_item_0".equals(tag)) {
          return new ButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_calendar_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTGUIDECALENDARFILTERLIST: {
        if ("layout/solsaro_calendar_filter_list_0".equals(tag)) {
          return new RecyclerViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_calendar_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTGUIDEEMPTYSTATE: {
        if ("layout/solsaro_empty_state_0".equals(tag)) {
          return new ImageTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTGUIDEEVENTFILTERLIST: {
        if ("layout/solsaro_event_filter_list_0".equals(tag)) {
          return new SolsaroEventFilterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_event_filter_list is invalid. Received: " + tag);
      }
      // The tag must name solsaro_event_filter_selection_bottom_sheet. The side-sheet layout two
      // cases below is a separate resource with its own local id (23), not a folder variant of
      // this one.
      case  LAYOUT_EVENTGUIDEEVENTFILTERSELECTIONBOTTOMSHEET: {
        if ("layout/solsaro_event_filter_selection_bottom_sheet_0".equals(tag)) {
          return new CardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_event_filter_selection_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTGUIDEEVENTFILTERSELECTIONSIDESHEET: {
        if ("layout/solsaro_event_filter_selection_side_sheet_0".equals(tag)) {
          return new CardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_event_filter_selection_side_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTGUIDELINEUPTITLE: {
        if ("layout/solsaro_lineup_title_0".equals(tag)) {
          return new TextLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for solsaro_lineup_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new BillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSE: {
        if ("layout/fragment_browse_0".equals(tag)) {
          return new OttBrowseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
      }
      // Second variant pair in this method. The default folder returns CarouselPageBinding2 and
      // layout-sw600dp returns CarouselPageBinding3. The two tests can run in either order: equals
      // needs an exact match, and a tag cannot equal both literals.
      case  LAYOUT_FRAGMENTCAROUSELPAGE: {
        if ("layout/fragment_carousel_page_0".equals(tag)) {
          return new CarouselPageBinding2(component, view);
        }
        if ("layout-sw600dp/fragment_carousel_page_0".equals(tag)) {
          return new CarouselPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carousel_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATCHUP: {
        if ("layout/fragment_catch_up_0".equals(tag)) {
          return new CatchUpListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catch_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEEPLINKNOTFOUNDERROR: {
        if ("layout/fragment_deep_link_not_found_error_0".equals(tag)) {
          return new ButtonImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deep_link_not_found_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEASTEREGGSYSTEMDESIGNCOMPONENTBACKGROUNDHEADER: {
        if ("layout/fragment_easter_egg_system_design_component_background_header_0".equals(tag)) {
          return new BackgroundHeaderScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_easter_egg_system_design_component_background_header is invalid. Received: " + tag);
      }
      // The label is LAYOUT_FRAGMENTEVENTGUIDE, but the tag is built from fragment_solsaro, the
      // resource it is paired with in resourceToLayoutId.
      case  LAYOUT_FRAGMENTEVENTGUIDE: {
        if ("layout/fragment_solsaro_0".equals(tag)) {
          return new SolsaRoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solsaro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUB: {
        if ("layout/fragment_hub_0".equals(tag)) {
          return new HubPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINHOST: {
        if ("layout/fragment_login_host_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new MyAccountBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTTSEARCH: {
        if ("layout/fragment_ott_search_0".equals(tag)) {
          return new OttSearchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ott_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTTSETTINGS: {
        if ("layout/fragment_ott_settings_0".equals(tag)) {
          return new OttSettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ott_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONACCOUNTCONFIRMATIONDIALOG: {
        if ("layout/fragment_subscription_account_confirmation_dialog_0".equals(tag)) {
          return new SubscriptionAccountConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_account_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONCHANGEEMAILADDRESSDIALOG: {
        if ("layout/fragment_subscription_change_email_address_dialog_0".equals(tag)) {
          return new SubscriptionChangeEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_change_email_address_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONCOMPLETEACCOUNTNAMEDIALOG: {
        if ("layout/fragment_subscription_complete_account_name_dialog_0".equals(tag)) {
          return new SubscriptionCompleteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_complete_account_name_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONCONNECTEDACCOUNTDIALOG: {
        if ("layout/fragment_subscription_connected_account_dialog_0".equals(tag)) {
          return new SubscriptionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_connected_account_dialog is invalid. Received: " + tag);
      }
      // The alternative here lives in layout-sw600dp-land. Android uses it only when the smallest
      // width is at least 600dp and the device is in landscape. In portrait on the same device,
      // the default folder applies and SubscriptionMarketingBinding2 is returned.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONMARKETING: {
        if ("layout/fragment_subscription_marketing_0".equals(tag)) {
          return new SubscriptionMarketingBinding2(component, view);
        }
        if ("layout-sw600dp-land/fragment_subscription_marketing_0".equals(tag)) {
          return new SubscriptionMarketingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_marketing is invalid. Received: " + tag);
      }
      // Separate from fragment_subscription_marketing above. The tag differs in the layout name,
      // not the folder prefix, and so does the resource id that led here. A view inflated from one
      // layout cannot be bound through the other's case.
      case  LAYOUT_FRAGMENTSUBSCRIPTIONMARKETINGTV: {
        if ("layout/fragment_subscription_marketing_tv_0".equals(tag)) {
          return new SubscriptionTvBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_marketing_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESSDIALOG: {
        if ("layout/fragment_subscription_success_dialog_0".equals(tag)) {
          return new SubscriptionSuccessBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_success_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACTIVITYMAIN: {
        if ("layout/home_activity_main_0".equals(tag)) {
          return new MainToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_HUBCTAITEM: {
        if ("layout/hub_cta_item_0".equals(tag)) {
          return new HubCtaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hub_cta_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HUBCTALIST: {
        if ("layout/hub_cta_list_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hub_cta_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HUBHEADERITEM: {
        if ("layout/hub_header_item_0".equals(tag)) {
          return new PageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hub_header_item is invalid. Received: " + tag);
      }
      // hub_header_item_tv is its own resource, distinct from hub_header_item above. Each has a
      // single default-folder tag and a different binding class.
      case  LAYOUT_HUBHEADERITEMTV: {
        if ("layout/hub_header_item_tv_0".equals(tag)) {
          return new PageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hub_header_item_tv is invalid. Received: " + tag);
      }
      // Local id 50 is the last this method handles. Id 51 is in createBindingsTwo.
      case  LAYOUT_INCLUDEBLOCK: {
        if ("layout/include_block_0".equals(tag)) {
          return new LoginPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_block is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this switch. Every id from 1 to 50 has a case
    // above, so input within that range either returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 51 through 100 with the same tag-matching pattern as createBindingsOne.
   * Splitting the cases across four methods keeps each switch to at most fifty cases.
   */
  private final ViewDataBinding createBindingsTwo(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_INCLUDECOMMUNICATION: {
        if ("layout/include_communication_0".equals(tag)) {
          return new NewsletterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_communication is invalid. Received: " + tag);
      }
      // The alternative folder here is layout-sw600dp-land, so IconTextBinding is returned only
      // when a wide device is in landscape. Otherwise the default folder's tag is seen and
      // ImageTextBinding8 is built.
      case  LAYOUT_INCLUDELEFTDRAWABLETEXTVIEW: {
        if ("layout/include_left_drawable_textview_0".equals(tag)) {
          return new ImageTextBinding8(component, view);
        }
        if ("layout-sw600dp-land/include_left_drawable_textview_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_left_drawable_textview is invalid. Received: " + tag);
      }
      // The _tv layout is a different resource from include_left_drawable_textview above. It has
      // no folder variants, so only one tag is accepted.
      case  LAYOUT_INCLUDELEFTDRAWABLETEXTVIEWTV: {
        if ("layout/include_left_drawable_textview_tv_0".equals(tag)) {
          return new DrawableTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_left_drawable_textview_tv is invalid. Received: " + tag);
      }
      // Also a landscape-wide pair. The default-folder tag builds IncludeLeftDrawableRowBinding,
      // and the sw600dp-land tag builds LeftDrawableTextBinding.
      case  LAYOUT_INCLUDEMARKETINGBLOCK: {
        if ("layout/include_marketing_block_0".equals(tag)) {
          return new IncludeLeftDrawableRowBinding(component, view);
        }
        if ("layout-sw600dp-land/include_marketing_block_0".equals(tag)) {
          return new LeftDrawableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_marketing_block is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYACCOUNTINACTIVESUBSCRIPTION: {
        if ("layout/include_my_account_inactive_subscription_0".equals(tag)) {
          return new AccountBillingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_my_account_inactive_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMYACCOUNTSUBSCRIPTION: {
        if ("layout/include_my_account_subscription_0".equals(tag)) {
          return new MyAccountBillingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_my_account_subscription is invalid. Received: " + tag);
      }
      // include_profile follows the same default versus sw600dp-land split. The case is selected
      // by local id 57, which belongs to this method's 51 to 100 range.
      case  LAYOUT_INCLUDEPROFILE: {
        if ("layout/include_profile_0".equals(tag)) {
          return new CardContentBinding(component, view);
        }
        if ("layout-sw600dp-land/include_profile_0".equals(tag)) {
          return new EventCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMBARCODEBLOCK: {
        if ("layout/include_try_premium_barcode_block_0".equals(tag)) {
          return new ProgramTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_barcode_block is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMFOOTERBLOCK: {
        if ("layout/include_try_premium_footer_block_0".equals(tag)) {
          return new MyAccountTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_footer_block is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMIAPCTABLOCK: {
        if ("layout/include_try_premium_iap_cta_block_0".equals(tag)) {
          return new ButtonRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_iap_cta_block is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMMARKETINGBLOCK: {
        if ("layout/include_try_premium_marketing_block_0".equals(tag)) {
          return new LeftDrawableTextViewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_marketing_block is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMMYACCOUNT: {
        if ("layout/include_try_premium_my_account_0".equals(tag)) {
          return new SubscriptionTvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMMYACCOUNTIAPENABLED: {
        if ("layout/include_try_premium_my_account_iap_enabled_0".equals(tag)) {
          return new SubscriptionTvBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_my_account_iap_enabled is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMNOIAPCTABLOCK: {
        if ("layout/include_try_premium_no_iap_cta_block_0".equals(tag)) {
          return new AppBarSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_no_iap_cta_block is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETRYPREMIUMPROMOTIONBLOCK: {
        if ("layout/include_try_premium_promotion_block_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_try_premium_promotion_block is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEEVENTFRAGMENTTV: {
        if ("layout/live_event_fragment_tv_0".equals(tag)) {
          return new LiveEventInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_event_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEHEADER: {
        if ("layout/live_header_0".equals(tag)) {
          return new OttLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEREGIONSFRAGMENTTV: {
        if ("layout/live_regions_fragment_tv_0".equals(tag)) {
          return new VerticalGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_regions_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_LOTTIELOADINGANIMATION: {
        if ("layout/lottie_loading_animation_0".equals(tag)) {
          return new LottieRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lottie_loading_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new FragmentHostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYLINEUPCTAROWVIEW: {
        if ("layout/my_lineup_cta_row_view_0".equals(tag)) {
          return new BlurGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_lineup_cta_row_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONANIMATEDITEM: {
        if ("layout/navigation_animated_item_0".equals(tag)) {
          return new LottieTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_animated_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONBAR: {
        if ("layout/navigation_bar_0".equals(tag)) {
          return new ImageGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONITEM: {
        if ("layout/navigation_item_0".equals(tag)) {
          return new DualButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTACCESSIBILITYFRAGMENTTV: {
        if ("layout/ott_accessibility_fragment_tv_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_accessibility_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTACCOUNTGUESTFRAGMENTTV: {
        if ("layout/ott_account_guest_fragment_tv_0".equals(tag)) {
          return new AccountGuestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_account_guest_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTACCOUNTMYFAVORITESFRAGMENTTV: {
        if ("layout/ott_account_my_favorites_fragment_tv_0".equals(tag)) {
          return new MyFavoritesBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_account_my_favorites_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTACCOUNTMYVIEWSFRAGMENTTV: {
        if ("layout/ott_account_my_views_fragment_tv_0".equals(tag)) {
          return new MyViewsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_account_my_views_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTACCOUNTTABITEM: {
        if ("layout/ott_account_tab_item_0".equals(tag)) {
          return new SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_account_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTBACKGROUNDHEADERWITHGRADIENTS: {
        if ("layout/ott_background_header_with_gradients_0".equals(tag)) {
          return new ImageGuidelineContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_background_header_with_gradients is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTBACKGROUNDSHOWWITHGRADIENTS: {
        if ("layout/ott_background_show_with_gradients_0".equals(tag)) {
          return new PlayerOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_background_show_with_gradients is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTCARDBROWSE: {
        if ("layout/ott_card_browse_0".equals(tag)) {
          return new TextCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_card_browse is invalid. Received: " + tag);
      }
      // The sw600dp literal is tested before the default one here, the reverse of the order used
      // elsewhere. Since each tag can match at most one literal, the order does not change the
      // result.
      case  LAYOUT_OTTCAROUSELVIEW: {
        if ("layout-sw600dp/ott_carousel_view_0".equals(tag)) {
          return new PagerTabsBinding(component, view);
        }
        if ("layout/ott_carousel_view_0".equals(tag)) {
          return new TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_carousel_view is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTCATCHUPHEADER: {
        if ("layout/ott_catchup_header_0".equals(tag)) {
          return new ImageTextBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_catchup_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTCATEGORYFILTERS: {
        if ("layout/ott_category_filters_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_category_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTCATEGORYFILTERSITEM: {
        if ("layout/ott_category_filters_item_0".equals(tag)) {
          return new ItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_category_filters_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTCATEGORYFRAGMENT: {
        if ("layout/ott_category_fragment_0".equals(tag)) {
          return new OttCategoryBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_category_fragment is invalid. Received: " + tag);
      }
      // Another sw600dp-first pair. OttCategoryItemBinding is built for the wide folder and
      // CategoryDetailBinding for the default folder.
      case  LAYOUT_OTTCATEGORYHEADERITEM: {
        if ("layout-sw600dp/ott_category_header_item_0".equals(tag)) {
          return new OttCategoryItemBinding(component, view);
        }
        if ("layout/ott_category_header_item_0".equals(tag)) {
          return new CategoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_category_header_item is invalid. Received: " + tag);
      }
      // The sw600dp tag gives CategoryBinding and the default tag gives CategoryItemBinding. Both
      // tags reach this case through the single resource id for ott_category_title_sponsor_item.
      case  LAYOUT_OTTCATEGORYTITLESPONSORITEM: {
        if ("layout-sw600dp/ott_category_title_sponsor_item_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        if ("layout/ott_category_title_sponsor_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_category_title_sponsor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTCONTENTPAIDFRAGMENTTV: {
        if ("layout/ott_content_paid_fragment_tv_0".equals(tag)) {
          return new SubscriptionPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_content_paid_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTEMPTYSTATETV: {
        if ("layout/ott_empty_state_tv_0".equals(tag)) {
          return new DrawableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_empty_state_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTERRORTV: {
        if ("layout/ott_error_tv_0".equals(tag)) {
          return new ClickButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_error_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTFRAGMENTLIVE: {
        if ("layout/ott_fragment_live_0".equals(tag)) {
          return new LiveContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTFRAGMENTLIVEEVENT: {
        if ("layout/ott_fragment_live_event_0".equals(tag)) {
          return new LiveEventBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_fragment_live_event is invalid. Received: " + tag);
      }
      // The default folder comes first here and the sw600dp folder second. Both variants share
      // local id 95, and only the tag tells them apart.
      case  LAYOUT_OTTFRAGMENTMYFAVORITES: {
        if ("layout/ott_fragment_my_favorites_0".equals(tag)) {
          return new OttFragmentMyFavoritesBinding(component, view);
        }
        if ("layout-sw600dp/ott_fragment_my_favorites_0".equals(tag)) {
          return new MyFavoritesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_fragment_my_favorites is invalid. Received: " + tag);
      }
      // Same default versus sw600dp split as the favorites case above, with MyViewsBindingImpl and
      // MyViewsLineupBindingImpl as the two results.
      case  LAYOUT_OTTFRAGMENTMYVIEWS: {
        if ("layout/ott_fragment_my_views_0".equals(tag)) {
          return new MyViewsBindingImpl(component, view);
        }
        if ("layout-sw600dp/ott_fragment_my_views_0".equals(tag)) {
          return new MyViewsLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_fragment_my_views is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTGRIDMULTILINEUPITEM: {
        if ("layout/ott_grid_multi_lineup_item_0".equals(tag)) {
          return new LineupBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_grid_multi_lineup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTHELPFRAGMENTTV: {
        if ("layout/ott_help_fragment_tv_0".equals(tag)) {
          return new SettingsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_help_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTINLINEBLOCKERRORVIEW: {
        if ("layout/ott_inline_block_error_view_0".equals(tag)) {
          return new SingleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_inline_block_error_view is invalid. Received: " + tag);
      }
      // Local id 100 is the last case of this method. A variant pair: the sw600dp tag gives
      // LiveCurrentChannelBinding and the default tag gives LiveChannelBinding.
      case  LAYOUT_OTTLIVECURRENTCHANNELCARD: {
        if ("layout-sw600dp/ott_live_current_channel_card_0".equals(tag)) {
          return new LiveCurrentChannelBinding(component, view);
        }
        if ("layout/ott_live_current_channel_card_0".equals(tag)) {
          return new LiveChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_current_channel_card is invalid. Received: " + tag);
      }
    }
    // Returned only when a local id has no case in this switch. getDataBinder sends ids 51 to 100
    // here.
    return null;
  }

  /**
   * Handles local ids 101 through 150 with the same exact-tag matching. A known layout with an
   * unexpected tag throws IllegalArgumentException, and an id without a case falls through to
   * null.
   */
  private final ViewDataBinding createBindingsThree(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_OTTLIVECURRENTCHANNELHEADER: {
        if ("layout/ott_live_current_channel_header_0".equals(tag)) {
          return new LiveInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_current_channel_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVEEVENTAIRDATE: {
        if ("layout/ott_live_event_airdate_0".equals(tag)) {
          return new TextVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_event_airdate is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVEEVENTAIRDATEINFOCOMPONENT: {
        if ("layout/ott_live_event_airdate_info_component_0".equals(tag)) {
          return new LiveEventInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_event_airdate_info_component is invalid. Received: " + tag);
      }
      // A variant pair. The default folder gives LiveEventBinding3 and sw600dp gives
      // LiveEventBinding4. Both tags arrive under the single resource id for
      // ott_live_event_current_card, which maps to local id 104.
      case  LAYOUT_OTTLIVEEVENTCURRENTCARD: {
        if ("layout/ott_live_event_current_card_0".equals(tag)) {
          return new LiveEventBinding3(component, view);
        }
        if ("layout-sw600dp/ott_live_event_current_card_0".equals(tag)) {
          return new LiveEventBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_event_current_card is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVEEVENTTIERCTA: {
        if ("layout/ott_live_event_tier_cta_0".equals(tag)) {
          return new PlayControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_event_tier_cta is invalid. Received: " + tag);
      }
      // The default-folder tag builds LiveWatchNowBinding and the sw600dp tag builds
      // LineupCardBinding4. Local id 106 routes here since (106 - 1) / 50 = 2.
      case  LAYOUT_OTTLIVELINEARCARD: {
        if ("layout/ott_live_linear_card_0".equals(tag)) {
          return new LiveWatchNowBinding(component, view);
        }
        if ("layout-sw600dp/ott_live_linear_card_0".equals(tag)) {
          return new LineupCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_linear_card is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVELINEARTV: {
        if ("layout/ott_live_linear_tv_0".equals(tag)) {
          return new LiveHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_linear_tv is invalid. Received: " + tag);
      }
      // A variant pair whose two binding classes are DropDownItemBindingImpl for the default
      // folder and DropDownItemBindingImplB for sw600dp.
      case  LAYOUT_OTTLIVENETWORKLOGOREGIONNAME: {
        if ("layout/ott_live_network_logo_region_name_0".equals(tag)) {
          return new DropDownItemBindingImpl(component, view);
        }
        if ("layout-sw600dp/ott_live_network_logo_region_name_0".equals(tag)) {
          return new DropDownItemBindingImplB(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_network_logo_region_name is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVENEXTSCHEDULECARD: {
        if ("layout/ott_live_next_schedule_card_0".equals(tag)) {
          return new TwoLineActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_next_schedule_card is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVEREGIONSBOTTOMSHEET: {
        if ("layout/ott_live_regions_bottom_sheet_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_regions_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVEREGIONSITEM: {
        if ("layout/ott_live_regions_item_0".equals(tag)) {
          return new ClickableButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_regions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVETITLE: {
        if ("layout/ott_live_title_0".equals(tag)) {
          return new TextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_title is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTLIVEWATCHNOWCTA: {
        if ("layout/ott_live_watch_now_cta_0".equals(tag)) {
          return new ClickableOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_live_watch_now_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMESSAGEITEM: {
        if ("layout/ott_message_item_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMULTILINEUPGRIDITEM: {
        if ("layout/ott_multi_lineup_grid_item_0".equals(tag)) {
          return new LineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_multi_lineup_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMULTILINEUPITEM: {
        if ("layout/ott_multi_lineup_item_0".equals(tag)) {
          return new LineupBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_multi_lineup_item is invalid. Received: " + tag);
      }
      // The label is LAYOUT_OTTMULTILINEUPMYLINEUPITEM, but the tag and message use the resource
      // name ott_multi_lineup_ixmetro_item. Both refer to local id 117.
      case  LAYOUT_OTTMULTILINEUPMYLINEUPITEM: {
        if ("layout/ott_multi_lineup_ixmetro_item_0".equals(tag)) {
          return new IxmeTroBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_multi_lineup_ixmetro_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYACCOUNTCONTENTTABITEM: {
        if ("layout/ott_my_account_content_tab_item_0".equals(tag)) {
          return new OttMyAccountContentTabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_account_content_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYACCOUNTERRORRETRY: {
        if ("layout/ott_my_account_error_retry_0".equals(tag)) {
          return new MyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_account_error_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYACCOUNTFRAGMENTTV: {
        if ("layout/ott_my_account_fragment_tv_0".equals(tag)) {
          return new MyAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_account_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYACCOUNTPROFILETV: {
        if ("layout/ott_my_account_profile_tv_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_account_profile_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYACCOUNTSUBSCRIPTIONTV: {
        if ("layout/ott_my_account_subscription_tv_0".equals(tag)) {
          return new MyAccountDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_account_subscription_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYFAVORITESLINEUPITEM: {
        if ("layout/ott_my_favorites_lineup_item_0".equals(tag)) {
          return new ShowMediaCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_favorites_lineup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTMYVIEWSLINEUPITEM: {
        if ("layout/ott_my_views_lineup_item_0".equals(tag)) {
          return new ShowMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_my_views_lineup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTPLAYBUTTONSTATES: {
        if ("layout/ott_play_button_states_0".equals(tag)) {
          return new LiveEventInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_play_button_states is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSEARCHERRORSTATE: {
        if ("layout/ott_search_error_state_0".equals(tag)) {
          return new SearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_search_error_state is invalid. Received: " + tag);
      }
      // ott_search_error_state_tv is a distinct resource from ott_search_error_state above, not a
      // folder variant. Each takes its own single tag.
      case  LAYOUT_OTTSEARCHERRORSTATETV: {
        if ("layout/ott_search_error_state_tv_0".equals(tag)) {
          return new SearchButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_search_error_state_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSEARCHFRAGMENTTV: {
        if ("layout/ott_search_fragment_tv_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_search_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSEARCHINITSTATE: {
        if ("layout/ott_search_init_state_0".equals(tag)) {
          return new VisibilityToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_search_init_state is invalid. Received: " + tag);
      }
      // The default-folder tag builds BadgeItemBinding and the sw600dp tag builds
      // PremiumBadgeBinding. Both come from the one resource id of ott_search_row_item.
      case  LAYOUT_OTTSEARCHROWITEM: {
        if ("layout/ott_search_row_item_0".equals(tag)) {
          return new BadgeItemBinding(component, view);
        }
        if ("layout-sw600dp/ott_search_row_item_0".equals(tag)) {
          return new PremiumBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_search_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSETTINGSACCESSIBILITY: {
        if ("layout/ott_settings_accessibility_0".equals(tag)) {
          return new LiveActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_settings_accessibility is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSETTINGSLINK: {
        if ("layout/ott_settings_link_0".equals(tag)) {
          return new CardImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_settings_link is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSETTINGSNOTIFICATION: {
        if ("layout/ott_settings_notification_0".equals(tag)) {
          return new SwitchSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_settings_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSETTINGSSWITCH: {
        if ("layout/ott_settings_switch_0".equals(tag)) {
          return new SwitchSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_settings_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSETTINGSVERSION: {
        if ("layout/ott_settings_version_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_settings_version is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWCONTENTTABITEM: {
        if ("layout/ott_show_content_tab_item_0".equals(tag)) {
          return new RadioButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_content_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWCONTENTS: {
        if ("layout/ott_show_contents_0".equals(tag)) {
          return new ShowRadioGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWFRAGMENT: {
        if ("layout/ott_show_fragment_0".equals(tag)) {
          return new ShowListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWFRAGMENTTV: {
        if ("layout/ott_show_fragment_tv_0".equals(tag)) {
          return new ShowGradientBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_fragment_tv is invalid. Received: " + tag);
      }
      // The sw600dp literal is tested first and gives ShowContentBinding; the default literal
      // gives ShowDetailBinding.
      case  LAYOUT_OTTSHOWHEADERITEM: {
        if ("layout-sw600dp/ott_show_header_item_0".equals(tag)) {
          return new ShowContentBinding(component, view);
        }
        if ("layout/ott_show_header_item_0".equals(tag)) {
          return new ShowDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_header_item is invalid. Received: " + tag);
      }
      // The reverse of the header case above: the default tag builds ShowContentBinding2 and
      // sw600dp builds ShowDetailBinding2. Which class is built depends only on the folder prefix
      // in the tag.
      case  LAYOUT_OTTSHOWLINEUPITEM: {
        if ("layout/ott_show_lineup_item_0".equals(tag)) {
          return new ShowContentBinding2(component, view);
        }
        if ("layout-sw600dp/ott_show_lineup_item_0".equals(tag)) {
          return new ShowDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_lineup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWMANDATORYADFRAGMENT: {
        if ("layout/ott_show_mandatory_ad_fragment_0".equals(tag)) {
          return new OttShowMandatoryAdFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_mandatory_ad_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWMEDIACARD: {
        if ("layout/ott_show_media_card_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_media_card is invalid. Received: " + tag);
      }
      // The sw600dp tag gives ActionButtonBinding and the default tag gives
      // MyAccountButtonBindingImpl, both for local id 144.
      case  LAYOUT_OTTSHOWSEASONITEM: {
        if ("layout-sw600dp/ott_show_season_item_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        if ("layout/ott_show_season_item_0".equals(tag)) {
          return new MyAccountButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_season_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWSEASONTAB: {
        if ("layout/ott_show_season_tab_0".equals(tag)) {
          return new ActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_season_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWSEASONS: {
        if ("layout/ott_show_seasons_0".equals(tag)) {
          return new ShowEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_seasons is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWSPONSORITEM: {
        if ("layout/ott_show_sponsor_item_0".equals(tag)) {
          return new ImageTextBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_sponsor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTSHOWTAGTAXONOMYITEM: {
        if ("layout/ott_show_tag_taxonomy_item_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_show_tag_taxonomy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OTTTERMSOFUSEFRAGMENTTV: {
        if ("layout/ott_terms_of_use_fragment_tv_0".equals(tag)) {
          return new SettingsTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_terms_of_use_fragment_tv is invalid. Received: " + tag);
      }
      // Local id 150 is the final case of this method. Id 151 is handled in createBindingsFour.
      case  LAYOUT_OTTTYPESCARDBROWSE: {
        if ("layout/ott_types_card_browse_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ott_types_card_browse is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this switch. getDataBinder sends ids 101 to 150
    // here.
    return null;
  }

  /**
   * Handles local ids 151 through 181. None of these layouts has a folder variant, so each case
   * accepts a single default-folder tag and throws IllegalArgumentException on anything else.
   */
  private final ViewDataBinding createBindingsFour(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 151, the first of this group, since (151 - 1) / 50 = 3.
      case  LAYOUT_ROWHEADER: {
        if ("layout/row_header_0".equals(tag)) {
          return new RowHeaderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWCONTENTFRAGMENTTV: {
        if ("layout/show_content_fragment_tv_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for show_content_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWHEADER: {
        if ("layout/show_header_0".equals(tag)) {
          return new ShowSponsorsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for show_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWMOREVIEW: {
        if ("layout/show_more_view_0".equals(tag)) {
          return new ShowMoreHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for show_more_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWTABBEDCONTENT: {
        if ("layout/show_tabbed_content_0".equals(tag)) {
          return new TabbedPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for show_tabbed_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINFRAGMENTTV: {
        if ("layout/sign_in_fragment_tv_0".equals(tag)) {
          return new SignInTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINUPERRORTV: {
        if ("layout/sign_in_up_error_tv_0".equals(tag)) {
          return new ActionButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_in_up_error_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPFRAGMENTTV: {
        if ("layout/sign_up_fragment_tv_0".equals(tag)) {
          return new SignUpTvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPMANDATORYFIELDSFRAGMENTTV: {
        if ("layout/sign_up_mandatory_fields_fragment_tv_0".equals(tag)) {
          return new SignUpMandatoryFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up_mandatory_fields_fragment_tv is invalid. Received: " + tag);
      }
      // splash_activity and splash_fragment are separate resources with adjacent local ids, 160
      // and 161. Each accepts only its own tag string.
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new LottieOverlayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPONSORS: {
        if ("layout/sponsors_0".equals(tag)) {
          return new FlowTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sponsors is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONCOMPLETEACCOUNTFRAGMENTTV: {
        if ("layout/subscription_complete_account_fragment_tv_0".equals(tag)) {
          return new AccountNameFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_complete_account_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONCONNECTEDACCOUNTFRAGMENTTV: {
        if ("layout/subscription_connected_account_fragment_tv_0".equals(tag)) {
          return new SubscriptionAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_connected_account_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONEMAILCHANGEFRAGMENTTV: {
        if ("layout/subscription_email_change_fragment_tv_0".equals(tag)) {
          return new SubscriptionChangeEmailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_email_change_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONEMAILCONFIRMATIONFRAGMENTTV: {
        if ("layout/subscription_email_confirmation_fragment_tv_0".equals(tag)) {
          return new SubscriptionConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_email_confirmation_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONMARKETINGAMAZONFRAGMENTTV: {
        if ("layout/subscription_marketing_amazon_fragment_tv_0".equals(tag)) {
          return new SubscriptionTvBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_marketing_amazon_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONMARKETINGWITHIAPFRAGMENTTV: {
        if ("layout/subscription_marketing_with_iap_fragment_tv_0".equals(tag)) {
          return new SubscriptionTryPremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_marketing_with_iap_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONSUCCESSCONFIRMATIONFRAGMENTTV: {
        if ("layout/subscription_success_confirmation_fragment_tv_0".equals(tag)) {
          return new SubscriptionSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_success_confirmation_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGBROWSESUBGENRE: {
        if ("layout/tag_browse_sub_genre_0".equals(tag)) {
          return new TextActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_browse_sub_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXONOMYITEM: {
        if ("layout/taxonomy_item_0".equals(tag)) {
          return new ActionButtonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for taxonomy_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSOFUSETV: {
        if ("layout/terms_of_use_tv_0".equals(tag)) {
          return new SettingsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_of_use_tv is invalid. Received: " + tag);
      }
      // test_activity has a normal entry in both tables and is bound like any other layout once
      // its tag matches.
      case  LAYOUT_TESTACTIVITY: {
        if ("layout/test_activity_0".equals(tag)) {
          return new FragmentContainerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for test_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDEFAULT: {
        if ("layout/toolbar_default_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAREDITMODE: {
        if ("layout/toolbar_edit_mode_0".equals(tag)) {
          return new EditModeToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_edit_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTMESSAGEBANNER: {
        if ("layout/toolbar_layout_message_banner_0".equals(tag)) {
          return new MessageBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_message_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTPROMO: {
        if ("layout/toolbar_layout_promo_0".equals(tag)) {
          return new ToolbarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLEVELTWO: {
        if ("layout/toolbar_level_two_0".equals(tag)) {
          return new ToolbarBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_level_two is invalid. Received: " + tag);
      }
      case  LAYOUT_TRYPREMIUMMYACCOUNTAMAZONFRAGMENTTV: {
        if ("layout/try_premium_my_account_amazon_fragment_tv_0".equals(tag)) {
          return new SubscriptionTryPremiumBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for try_premium_my_account_amazon_fragment_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_TRYPREMIUMMYACCOUNTFRAGMENTTV: {
        if ("layout/try_premium_my_account_fragment_tv_0".equals(tag)) {
          return new TryPremiumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for try_premium_my_account_fragment_tv is invalid. Received: " + tag);
      }
      // Local id 181, the highest in the table and the last case here. A layout added beyond it
      // needs a put, a constant, a case in the method for its group, and a key in
      // InnerLayoutIdLookup.
      case  LAYOUT_TRYPREMIUMMYACCOUNTWITHIAPFRAGMENTTV: {
        if ("layout/try_premium_my_account_with_iap_fragment_tv_0".equals(tag)) {
          return new TryPremiumBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for try_premium_my_account_with_iap_fragment_tv is invalid. Received: " + tag);
      }
    }
    // Returned only for a local id with no case in this switch. getDataBinder sends ids 151 and
    // above here.
    return null;
  }

  /**
   * Entry point for a layout inflated as several sibling root views. A null or empty array returns
   * null before any lookup. For a layout of this module, the first view's tag must be non-null or
   * a RuntimeException is thrown. After that check the method returns null for every id, so none
   * of these layouts is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard runs first so that views[0] below cannot throw on an empty array. A null array is
    // treated the same as an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload. 0 means the resource id is not one of
    // this class's layouts, and the tag is then not read at all.
    int localizedLayoutId = resourceToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the remaining views have no effect on the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout's resource id. It returns 0 for a
   * null or unrecognised tag. Different folder variants of one layout resolve to the same id: both
   * "layout/ott_carousel_view_0" and "layout-sw600dp/ott_carousel_view_0" give
   * AppResourceIds.ott_carousel_view.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before InnerLayoutIdLookup is touched. A null tag therefore returns 0
    // without triggering that class's initialization and without building its map.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first active use of InnerLayoutIdLookup. The JVM then runs that class's
    // static initializer once, on the first non-null call. If getLayoutId is never called with a
    // tag, the map is never built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns null from the map. That null is turned into 0 before any unboxing, so
    // an unknown tag gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the tag-to-resource-id map. Placing the map in a nested class, rather than in a
   * static field of the outer class, delays building its 200 entries until getLayoutId first needs
   * them. Class initialization is serialized by the JVM, so callers racing on first use all see a
   * fully filled map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 200 is a sizing hint to HashMap. The static block stores one key per folder
     * variant, so a layout with a sw600dp or sw600dp-land copy adds two keys that share a value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(200);

    static {
      // Keys are the exact tag strings that the createBindings methods compare against. If a key
      // here and a literal there stop matching, getLayoutId and getDataBinder will disagree about
      // the same view.
      sKeys.put("layout/account_fragment_tv_0", AppResourceIds.account_fragment_tv);
      sKeys.put("layout/ad_banner_layout_0", AppResourceIds.ad_banner_layout);
      // Second key for ad_banner_layout. Both folder variants resolve to one resource id, and only
      // createBindingsOne tells them apart again by tag.
      sKeys.put("layout-sw600dp/ad_banner_layout_0", AppResourceIds.ad_banner_layout);
      sKeys.put("layout/app_bar_subscription_dialog_0", AppResourceIds.app_bar_subscription_dialog);
      sKeys.put("layout/carousel_card_0", AppResourceIds.carousel_card);
      sKeys.put("layout/carousel_tv_0", AppResourceIds.carousel_tv);
      sKeys.put("layout/category_fragment_tv_0", AppResourceIds.category_fragment_tv);
      sKeys.put("layout/category_header_0", AppResourceIds.category_header);
      sKeys.put("layout/category_header_carousel_0", AppResourceIds.category_header_carousel);
      sKeys.put("layout/category_header_collection_0", AppResourceIds.category_header_collection);
      sKeys.put("layout/category_header_title_bar_0", AppResourceIds.category_header_title_bar);
      sKeys.put("layout/category_lineup_item_details_0", AppResourceIds.category_lineup_item_details);
      sKeys.put("layout/cell_browse_category_0", AppResourceIds.cell_browse_category);
      sKeys.put("layout/cell_browse_genre_0", AppResourceIds.cell_browse_genre);
      sKeys.put("layout/cell_browse_network_0", AppResourceIds.cell_browse_network);
      sKeys.put("layout/cell_browse_subject_0", AppResourceIds.cell_browse_subject);
      sKeys.put("layout/event_filter_chip_item_0", AppResourceIds.event_filter_chip_item);
      sKeys.put("layout/event_filter_selection_item_0", AppResourceIds.event_filter_selection_item);
      sKeys.put("layout/solsaro_calendar_filter_item_0", AppResourceIds.solsaro_calendar_filter_item);
      sKeys.put("layout/solsaro_calendar_filter_list_0", AppResourceIds.solsaro_calendar_filter_list);
      sKeys.put("layout/solsaro_empty_state_0", AppResourceIds.solsaro_empty_state);
      sKeys.put("layout/solsaro_event_filter_list_0", AppResourceIds.solsaro_event_filter_list);
      sKeys.put("layout/solsaro_event_filter_selection_bottom_sheet_0", AppResourceIds.solsaro_event_filter_selection_bottom_sheet);
      sKeys.put("layout/solsaro_event_filter_selection_side_sheet_0", AppResourceIds.solsaro_event_filter_selection_side_sheet);
      sKeys.put("layout/solsaro_lineup_title_0", AppResourceIds.solsaro_lineup_title);
      sKeys.put("layout/fragment_account_0", AppResourceIds.fragment_account);
      sKeys.put("layout/fragment_browse_0", AppResourceIds.fragment_browse);
      sKeys.put("layout/fragment_carousel_page_0", AppResourceIds.fragment_carousel_page);
      // The sw600dp key for fragment_carousel_page maps to the same resource id as the default key
      // on the line above.
      sKeys.put("layout-sw600dp/fragment_carousel_page_0", AppResourceIds.fragment_carousel_page);
      sKeys.put("layout/fragment_catch_up_0", AppResourceIds.fragment_catch_up);
      sKeys.put("layout/fragment_deep_link_not_found_error_0", AppResourceIds.fragment_deep_link_not_found_error);
      sKeys.put("layout/fragment_easter_egg_system_design_component_background_header_0", AppResourceIds.fragment_easter_egg_system_design_component_background_header);
      sKeys.put("layout/fragment_solsaro_0", AppResourceIds.fragment_solsaro);
      sKeys.put("layout/fragment_home_0", AppResourceIds.fragment_home);
      sKeys.put("layout/fragment_hub_0", AppResourceIds.fragment_hub);
      sKeys.put("layout/fragment_login_host_0", AppResourceIds.fragment_login_host);
      sKeys.put("layout/fragment_my_account_0", AppResourceIds.fragment_my_account);
      sKeys.put("layout/fragment_ott_search_0", AppResourceIds.fragment_ott_search);
      sKeys.put("layout/fragment_ott_settings_0", AppResourceIds.fragment_ott_settings);
      sKeys.put("layout/fragment_subscription_account_confirmation_dialog_0", AppResourceIds.fragment_subscription_account_confirmation_dialog);
      sKeys.put("layout/fragment_subscription_change_email_address_dialog_0", AppResourceIds.fragment_subscription_change_email_address_dialog);
      sKeys.put("layout/fragment_subscription_complete_account_name_dialog_0", AppResourceIds.fragment_subscription_complete_account_name_dialog);
      sKeys.put("layout/fragment_subscription_connected_account_dialog_0", AppResourceIds.fragment_subscription_connected_account_dialog);
      sKeys.put("layout/fragment_subscription_marketing_0", AppResourceIds.fragment_subscription_marketing);
      // A landscape-wide key. It returns the same resource id as the default
      // fragment_subscription_marketing key, so getLayoutId does not report which folder was used.
      sKeys.put("layout-sw600dp-land/fragment_subscription_marketing_0", AppResourceIds.fragment_subscription_marketing);
      sKeys.put("layout/fragment_subscription_marketing_tv_0", AppResourceIds.fragment_subscription_marketing_tv);
      sKeys.put("layout/fragment_subscription_success_dialog_0", AppResourceIds.fragment_subscription_success_dialog);
      sKeys.put("layout/home_activity_main_0", AppResourceIds.home_activity_main);
      sKeys.put("layout/hub_cta_item_0", AppResourceIds.hub_cta_item);
      sKeys.put("layout/hub_cta_list_0", AppResourceIds.hub_cta_list);
      sKeys.put("layout/hub_header_item_0", AppResourceIds.hub_header_item);
      sKeys.put("layout/hub_header_item_tv_0", AppResourceIds.hub_header_item_tv);
      sKeys.put("layout/include_block_0", AppResourceIds.include_block);
      sKeys.put("layout/include_communication_0", AppResourceIds.include_communication);
      sKeys.put("layout/include_left_drawable_textview_0", AppResourceIds.include_left_drawable_textview);
      // The sw600dp-land key for include_left_drawable_textview. Its value equals that of the
      // default key above.
      sKeys.put("layout-sw600dp-land/include_left_drawable_textview_0", AppResourceIds.include_left_drawable_textview);
      sKeys.put("layout/include_left_drawable_textview_tv_0", AppResourceIds.include_left_drawable_textview_tv);
      sKeys.put("layout/include_marketing_block_0", AppResourceIds.include_marketing_block);
      sKeys.put("layout-sw600dp-land/include_marketing_block_0", AppResourceIds.include_marketing_block);
      sKeys.put("layout/include_my_account_inactive_subscription_0", AppResourceIds.include_my_account_inactive_subscription);
      sKeys.put("layout/include_my_account_subscription_0", AppResourceIds.include_my_account_subscription);
      sKeys.put("layout/include_profile_0", AppResourceIds.include_profile);
      sKeys.put("layout-sw600dp-land/include_profile_0", AppResourceIds.include_profile);
      sKeys.put("layout/include_try_premium_barcode_block_0", AppResourceIds.include_try_premium_barcode_block);
      sKeys.put("layout/include_try_premium_footer_block_0", AppResourceIds.include_try_premium_footer_block);
      sKeys.put("layout/include_try_premium_iap_cta_block_0", AppResourceIds.include_try_premium_iap_cta_block);
      sKeys.put("layout/include_try_premium_marketing_block_0", AppResourceIds.include_try_premium_marketing_block);
      sKeys.put("layout/include_try_premium_my_account_0", AppResourceIds.include_try_premium_my_account);
      sKeys.put("layout/include_try_premium_my_account_iap_enabled_0", AppResourceIds.include_try_premium_my_account_iap_enabled);
      sKeys.put("layout/include_try_premium_no_iap_cta_block_0", AppResourceIds.include_try_premium_no_iap_cta_block);
      sKeys.put("layout/include_try_premium_promotion_block_0", AppResourceIds.include_try_premium_promotion_block);
      sKeys.put("layout/live_event_fragment_tv_0", AppResourceIds.live_event_fragment_tv);
      sKeys.put("layout/live_header_0", AppResourceIds.live_header);
      sKeys.put("layout/live_regions_fragment_tv_0", AppResourceIds.live_regions_fragment_tv);
      sKeys.put("layout/lottie_loading_animation_0", AppResourceIds.lottie_loading_animation);
      sKeys.put("layout/main_activity_0", AppResourceIds.main_activity);
      sKeys.put("layout/my_lineup_cta_row_view_0", AppResourceIds.my_lineup_cta_row_view);
      sKeys.put("layout/navigation_animated_item_0", AppResourceIds.navigation_animated_item);
      sKeys.put("layout/navigation_bar_0", AppResourceIds.navigation_bar);
      sKeys.put("layout/navigation_item_0", AppResourceIds.navigation_item);
      sKeys.put("layout/ott_accessibility_fragment_tv_0", AppResourceIds.ott_accessibility_fragment_tv);
      sKeys.put("layout/ott_account_guest_fragment_tv_0", AppResourceIds.ott_account_guest_fragment_tv);
      sKeys.put("layout/ott_account_my_favorites_fragment_tv_0", AppResourceIds.ott_account_my_favorites_fragment_tv);
      sKeys.put("layout/ott_account_my_views_fragment_tv_0", AppResourceIds.ott_account_my_views_fragment_tv);
      sKeys.put("layout/ott_account_tab_item_0", AppResourceIds.ott_account_tab_item);
      sKeys.put("layout/ott_background_header_with_gradients_0", AppResourceIds.ott_background_header_with_gradients);
      sKeys.put("layout/ott_background_show_with_gradients_0", AppResourceIds.ott_background_show_with_gradients);
      sKeys.put("layout/ott_card_browse_0", AppResourceIds.ott_card_browse);
      // For ott_carousel_view the sw600dp key is put first. Insertion order has no effect on a
      // HashMap lookup, and the two keys are different strings, so neither overwrites the other.
      sKeys.put("layout-sw600dp/ott_carousel_view_0", AppResourceIds.ott_carousel_view);
      sKeys.put("layout/ott_carousel_view_0", AppResourceIds.ott_carousel_view);
      sKeys.put("layout/ott_catchup_header_0", AppResourceIds.ott_catchup_header);
      sKeys.put("layout/ott_category_filters_0", AppResourceIds.ott_category_filters);
      sKeys.put("layout/ott_category_filters_item_0", AppResourceIds.ott_category_filters_item);
      sKeys.put("layout/ott_category_fragment_0", AppResourceIds.ott_category_fragment);
      sKeys.put("layout-sw600dp/ott_category_header_item_0", AppResourceIds.ott_category_header_item);
      sKeys.put("layout/ott_category_header_item_0", AppResourceIds.ott_category_header_item);
      sKeys.put("layout-sw600dp/ott_category_title_sponsor_item_0", AppResourceIds.ott_category_title_sponsor_item);
      sKeys.put("layout/ott_category_title_sponsor_item_0", AppResourceIds.ott_category_title_sponsor_item);
      sKeys.put("layout/ott_content_paid_fragment_tv_0", AppResourceIds.ott_content_paid_fragment_tv);
      sKeys.put("layout/ott_empty_state_tv_0", AppResourceIds.ott_empty_state_tv);
      sKeys.put("layout/ott_error_tv_0", AppResourceIds.ott_error_tv);
      sKeys.put("layout/ott_fragment_live_0", AppResourceIds.ott_fragment_live);
      sKeys.put("layout/ott_fragment_live_event_0", AppResourceIds.ott_fragment_live_event);
      sKeys.put("layout/ott_fragment_my_favorites_0", AppResourceIds.ott_fragment_my_favorites);
      sKeys.put("layout-sw600dp/ott_fragment_my_favorites_0", AppResourceIds.ott_fragment_my_favorites);
      sKeys.put("layout/ott_fragment_my_views_0", AppResourceIds.ott_fragment_my_views);
      sKeys.put("layout-sw600dp/ott_fragment_my_views_0", AppResourceIds.ott_fragment_my_views);
      sKeys.put("layout/ott_grid_multi_lineup_item_0", AppResourceIds.ott_grid_multi_lineup_item);
      sKeys.put("layout/ott_help_fragment_tv_0", AppResourceIds.ott_help_fragment_tv);
      sKeys.put("layout/ott_inline_block_error_view_0", AppResourceIds.ott_inline_block_error_view);
      sKeys.put("layout-sw600dp/ott_live_current_channel_card_0", AppResourceIds.ott_live_current_channel_card);
      sKeys.put("layout/ott_live_current_channel_card_0", AppResourceIds.ott_live_current_channel_card);
      sKeys.put("layout/ott_live_current_channel_header_0", AppResourceIds.ott_live_current_channel_header);
      sKeys.put("layout/ott_live_event_airdate_0", AppResourceIds.ott_live_event_airdate);
      sKeys.put("layout/ott_live_event_airdate_info_component_0", AppResourceIds.ott_live_event_airdate_info_component);
      sKeys.put("layout/ott_live_event_current_card_0", AppResourceIds.ott_live_event_current_card);
      sKeys.put("layout-sw600dp/ott_live_event_current_card_0", AppResourceIds.ott_live_event_current_card);
      sKeys.put("layout/ott_live_event_tier_cta_0", AppResourceIds.ott_live_event_tier_cta);
      sKeys.put("layout/ott_live_linear_card_0", AppResourceIds.ott_live_linear_card);
      sKeys.put("layout-sw600dp/ott_live_linear_card_0", AppResourceIds.ott_live_linear_card);
      sKeys.put("layout/ott_live_linear_tv_0", AppResourceIds.ott_live_linear_tv);
      sKeys.put("layout/ott_live_network_logo_region_name_0", AppResourceIds.ott_live_network_logo_region_name);
      sKeys.put("layout-sw600dp/ott_live_network_logo_region_name_0", AppResourceIds.ott_live_network_logo_region_name);
      sKeys.put("layout/ott_live_next_schedule_card_0", AppResourceIds.ott_live_next_schedule_card);
      sKeys.put("layout/ott_live_regions_bottom_sheet_0", AppResourceIds.ott_live_regions_bottom_sheet);
      sKeys.put("layout/ott_live_regions_item_0", AppResourceIds.ott_live_regions_item);
      sKeys.put("layout/ott_live_title_0", AppResourceIds.ott_live_title);
      sKeys.put("layout/ott_live_watch_now_cta_0", AppResourceIds.ott_live_watch_now_cta);
      sKeys.put("layout/ott_message_item_0", AppResourceIds.ott_message_item);
      sKeys.put("layout/ott_multi_lineup_grid_item_0", AppResourceIds.ott_multi_lineup_grid_item);
      sKeys.put("layout/ott_multi_lineup_item_0", AppResourceIds.ott_multi_lineup_item);
      // The key follows the resource name, ott_multi_lineup_ixmetro_item, not the name of the
      // local constant it ends up at through resourceToLayoutId.
      sKeys.put("layout/ott_multi_lineup_ixmetro_item_0", AppResourceIds.ott_multi_lineup_ixmetro_item);
      sKeys.put("layout/ott_my_account_content_tab_item_0", AppResourceIds.ott_my_account_content_tab_item);
      sKeys.put("layout/ott_my_account_error_retry_0", AppResourceIds.ott_my_account_error_retry);
      sKeys.put("layout/ott_my_account_fragment_tv_0", AppResourceIds.ott_my_account_fragment_tv);
      sKeys.put("layout/ott_my_account_profile_tv_0", AppResourceIds.ott_my_account_profile_tv);
      sKeys.put("layout/ott_my_account_subscription_tv_0", AppResourceIds.ott_my_account_subscription_tv);
      sKeys.put("layout/ott_my_favorites_lineup_item_0", AppResourceIds.ott_my_favorites_lineup_item);
      sKeys.put("layout/ott_my_views_lineup_item_0", AppResourceIds.ott_my_views_lineup_item);
      sKeys.put("layout/ott_play_button_states_0", AppResourceIds.ott_play_button_states);
      sKeys.put("layout/ott_search_error_state_0", AppResourceIds.ott_search_error_state);
      sKeys.put("layout/ott_search_error_state_tv_0", AppResourceIds.ott_search_error_state_tv);
      sKeys.put("layout/ott_search_fragment_tv_0", AppResourceIds.ott_search_fragment_tv);
      sKeys.put("layout/ott_search_init_state_0", AppResourceIds.ott_search_init_state);
      sKeys.put("layout/ott_search_row_item_0", AppResourceIds.ott_search_row_item);
      sKeys.put("layout-sw600dp/ott_search_row_item_0", AppResourceIds.ott_search_row_item);
      sKeys.put("layout/ott_settings_accessibility_0", AppResourceIds.ott_settings_accessibility);
      sKeys.put("layout/ott_settings_link_0", AppResourceIds.ott_settings_link);
      sKeys.put("layout/ott_settings_notification_0", AppResourceIds.ott_settings_notification);
      sKeys.put("layout/ott_settings_switch_0", AppResourceIds.ott_settings_switch);
      sKeys.put("layout/ott_settings_version_0", AppResourceIds.ott_settings_version);
      sKeys.put("layout/ott_show_content_tab_item_0", AppResourceIds.ott_show_content_tab_item);
      sKeys.put("layout/ott_show_contents_0", AppResourceIds.ott_show_contents);
      sKeys.put("layout/ott_show_fragment_0", AppResourceIds.ott_show_fragment);
      sKeys.put("layout/ott_show_fragment_tv_0", AppResourceIds.ott_show_fragment_tv);
      sKeys.put("layout-sw600dp/ott_show_header_item_0", AppResourceIds.ott_show_header_item);
      sKeys.put("layout/ott_show_header_item_0", AppResourceIds.ott_show_header_item);
      sKeys.put("layout/ott_show_lineup_item_0", AppResourceIds.ott_show_lineup_item);
      sKeys.put("layout-sw600dp/ott_show_lineup_item_0", AppResourceIds.ott_show_lineup_item);
      sKeys.put("layout/ott_show_mandatory_ad_fragment_0", AppResourceIds.ott_show_mandatory_ad_fragment);
      sKeys.put("layout/ott_show_media_card_0", AppResourceIds.ott_show_media_card);
      // Two keys, sw600dp and default, point at the single resource id of ott_show_season_item.
      // createBindingsThree later picks a different binding class for each.
      sKeys.put("layout-sw600dp/ott_show_season_item_0", AppResourceIds.ott_show_season_item);
      sKeys.put("layout/ott_show_season_item_0", AppResourceIds.ott_show_season_item);
      sKeys.put("layout/ott_show_season_tab_0", AppResourceIds.ott_show_season_tab);
      sKeys.put("layout/ott_show_seasons_0", AppResourceIds.ott_show_seasons);
      sKeys.put("layout/ott_show_sponsor_item_0", AppResourceIds.ott_show_sponsor_item);
      sKeys.put("layout/ott_show_tag_taxonomy_item_0", AppResourceIds.ott_show_tag_taxonomy_item);
      sKeys.put("layout/ott_terms_of_use_fragment_tv_0", AppResourceIds.ott_terms_of_use_fragment_tv);
      sKeys.put("layout/ott_types_card_browse_0", AppResourceIds.ott_types_card_browse);
      sKeys.put("layout/row_header_0", AppResourceIds.row_header);
      sKeys.put("layout/show_content_fragment_tv_0", AppResourceIds.show_content_fragment_tv);
      sKeys.put("layout/show_header_0", AppResourceIds.show_header);
      sKeys.put("layout/show_more_view_0", AppResourceIds.show_more_view);
      sKeys.put("layout/show_tabbed_content_0", AppResourceIds.show_tabbed_content);
      sKeys.put("layout/sign_in_fragment_tv_0", AppResourceIds.sign_in_fragment_tv);
      sKeys.put("layout/sign_in_up_error_tv_0", AppResourceIds.sign_in_up_error_tv);
      sKeys.put("layout/sign_up_fragment_tv_0", AppResourceIds.sign_up_fragment_tv);
      sKeys.put("layout/sign_up_mandatory_fields_fragment_tv_0", AppResourceIds.sign_up_mandatory_fields_fragment_tv);
      sKeys.put("layout/splash_activity_0", AppResourceIds.splash_activity);
      sKeys.put("layout/splash_fragment_0", AppResourceIds.splash_fragment);
      sKeys.put("layout/sponsors_0", AppResourceIds.sponsors);
      sKeys.put("layout/subscription_complete_account_fragment_tv_0", AppResourceIds.subscription_complete_account_fragment_tv);
      sKeys.put("layout/subscription_connected_account_fragment_tv_0", AppResourceIds.subscription_connected_account_fragment_tv);
      sKeys.put("layout/subscription_email_change_fragment_tv_0", AppResourceIds.subscription_email_change_fragment_tv);
      sKeys.put("layout/subscription_email_confirmation_fragment_tv_0", AppResourceIds.subscription_email_confirmation_fragment_tv);
      sKeys.put("layout/subscription_marketing_amazon_fragment_tv_0", AppResourceIds.subscription_marketing_amazon_fragment_tv);
      sKeys.put("layout/subscription_marketing_with_iap_fragment_tv_0", AppResourceIds.subscription_marketing_with_iap_fragment_tv);
      sKeys.put("layout/subscription_success_confirmation_fragment_tv_0", AppResourceIds.subscription_success_confirmation_fragment_tv);
      sKeys.put("layout/tag_browse_sub_genre_0", AppResourceIds.tag_browse_sub_genre);
      sKeys.put("layout/taxonomy_item_0", AppResourceIds.taxonomy_item);
      sKeys.put("layout/terms_of_use_tv_0", AppResourceIds.terms_of_use_tv);
      sKeys.put("layout/test_activity_0", AppResourceIds.test_activity);
      sKeys.put("layout/toolbar_default_0", AppResourceIds.toolbar_default);
      sKeys.put("layout/toolbar_edit_mode_0", AppResourceIds.toolbar_edit_mode);
      sKeys.put("layout/toolbar_layout_message_banner_0", AppResourceIds.toolbar_layout_message_banner);
      sKeys.put("layout/toolbar_layout_promo_0", AppResourceIds.toolbar_layout_promo);
      sKeys.put("layout/toolbar_level_two_0", AppResourceIds.toolbar_level_two);
      sKeys.put("layout/try_premium_my_account_amazon_fragment_tv_0", AppResourceIds.try_premium_my_account_amazon_fragment_tv);
      sKeys.put("layout/try_premium_my_account_fragment_tv_0", AppResourceIds.try_premium_my_account_fragment_tv);
      // Last of the 200 puts: 181 default-folder keys plus 19 keys for sw600dp or sw600dp-land
      // variants.
      sKeys.put("layout/try_premium_my_account_with_iap_fragment_tv_0", AppResourceIds.try_premium_my_account_with_iap_fragment_tv);
    }
  }

  /**
   * Turns a BR field id back into its name by delegating to BR.nameOf. This mapper keeps no table
   * of its own for BR ids, so the result for any id, including unknown ones, is whatever nameOf
   * returns.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
