/*
 * Maps the shared module's twelve layouts to binding classes and back. getDataBinder turns a
 * framework layout id into a local constant through layoutIds, checks the root view's tag, and
 * builds the binding for that exact tag. getLayoutId reverses the path from tag to framework id
 * through a separate thirteen-entry map, because component_page_header has two tagged variants.
 * Five layouts have binding classes built from an array of root views: the single-view overload
 * wraps its view for them, and the array overload handles only those five. The two tables and both
 * switches must be edited together.
 */
package ott.android.component.shared;

import app.ui.binding.AuxiliaryAlertBinding;
import app.ui.binding.ProfileBadgeBinding;
import app.ui.binding.TileBinding;
import app.ui.binding.MaterialTileBinding;
import app.ui.binding.NewsletterFormBindingImpl;
import app.ui.binding.HomeCardsBindingImpl;
import app.ui.binding.ProfileCardsBindingImpl;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.TitleLogoBindingImpl;
import app.ui.binding.CardContentBindingImpl;
import app.ui.binding.CompactCardContentBindingImpl;
import app.ui.binding.TextRowBindingImpl;
import app.ui.binding.MaterialTextRowBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sharedlayouts.AlertLayout;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not in this module". The constants must stay distinct and match the
   * switch cases.
   */
  private static final int LAYOUT_AUXILIARYALERT = 1;

  private static final int LAYOUT_CARDSHOW = 2;

  private static final int LAYOUT_COMPONENTPAGEHEADER = 3;

  private static final int LAYOUT_DIALOGNEWSLETTER = 4;

  private static final int LAYOUT_OTTLINEUPCARD = 5;

  private static final int LAYOUT_OTTLINEUPCARDHORIZONTAL = 6;

  private static final int LAYOUT_OTTLINEUPCARDSWIMLANE2X = 7;

  private static final int LAYOUT_OTTLINEUPCARDSWIMLANE2XTITLE = 8;

  private static final int LAYOUT_OTTLINEUPCARDSWIMLANECIRCLE = 9;

  private static final int LAYOUT_OTTLINEUPCARDSWIMLANEGRIDSEEMORE = 10;

  private static final int LAYOUT_OTTLIVEEVENTINFOCOMPONENT = 11;

  private static final int LAYOUT_OTTLIVEINFOCOMPONENT = 12;

  /**
   * Maps framework layout id to local constant, with one put per layout in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Keys are AlertLayout values; if two of them were equal, a later put would replace an earlier
    // one and that layout would reach the wrong case.
    layoutIds.put(AlertLayout.AUXILIARY_ALERT, LAYOUT_AUXILIARYALERT);
    layoutIds.put(AlertLayout.CARD_SHOW, LAYOUT_CARDSHOW);
    layoutIds.put(AlertLayout.COMPONENT_PAGE_HEADER, LAYOUT_COMPONENTPAGEHEADER);
    layoutIds.put(AlertLayout.DIALOG_NEWSLETTER, LAYOUT_DIALOGNEWSLETTER);
    layoutIds.put(AlertLayout.OTT_LINEUP_CARD, LAYOUT_OTTLINEUPCARD);
    layoutIds.put(AlertLayout.OTT_LINEUP_CARD_HORIZONTAL, LAYOUT_OTTLINEUPCARDHORIZONTAL);
    layoutIds.put(AlertLayout.OTT_LINEUP_CARD_SWIMLANE2X, LAYOUT_OTTLINEUPCARDSWIMLANE2X);
    layoutIds.put(AlertLayout.OTT_LINEUP_CARD_SWIMLANE2X_TITLE, LAYOUT_OTTLINEUPCARDSWIMLANE2XTITLE);
    layoutIds.put(AlertLayout.OTT_LINEUP_CARD_SWIMLANE_CIRCLE, LAYOUT_OTTLINEUPCARDSWIMLANECIRCLE);
    layoutIds.put(AlertLayout.OTT_LINEUP_CARD_SWIMLANE_GRID_SEE_MORE, LAYOUT_OTTLINEUPCARDSWIMLANEGRIDSEEMORE);
    layoutIds.put(AlertLayout.OTT_LIVE_EVENT_INFO_COMPONENT, LAYOUT_OTTLIVEEVENTINFOCOMPONENT);
    layoutIds.put(AlertLayout.OTT_LIVE_INFO_COMPONENT, LAYOUT_OTTLIVEINFOCOMPONENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of six new mapper instances for layouts this mapper does not
    // resolve itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvetro.authentication.uicomponents.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.a11y.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.mvvm.DataBinderMapperImpl());
    result.add(new tv.tou.android.video.DataBinderMapperImpl());
    result.add(new tv.tou.android.video.support.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId AlertLayout.DIALOG_NEWSLETTER gives 4, so tag layout/dialog_newsletter_0
    // yields a NewsletterFormBindingImpl; an id absent from layoutIds gives 0, and null is
    // returned without the tag being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a view of another layout
      // reaches the null return whether or not it has a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag strings; a known layout with any other tag throws
      // IllegalArgumentException naming that layout instead of falling back to null.
      switch(localizedLayoutId) {
        case  LAYOUT_AUXILIARYALERT: {
          if("layout/auxiliary_alert_0".equals(tag)) {
            return new AuxiliaryAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for auxiliary_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOW: {
          if("layout/card_show_0".equals(tag)) {
            return new ProfileBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_show is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPAGEHEADER: {
          // Checked before the plain tag: the sw600dp variant builds TileBinding and the plain
          // variant builds MaterialTileBinding. Both share COMPONENT_PAGE_HEADER, so only the tag
          // separates them.
          if("layout-sw600dp/component_page_header_0".equals(tag)) {
            return new TileBinding(component, view);
          }
          if("layout/component_page_header_0".equals(tag)) {
            return new MaterialTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSLETTER: {
          if("layout/dialog_newsletter_0".equals(tag)) {
            return new NewsletterFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newsletter is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARD: {
          if("layout/ott_lineup_card_0".equals(tag)) {
            // This binding class takes an array of root views, so the single view is wrapped in a
            // one-element array; the other array-based cases below do the same.
            return new HomeCardsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDHORIZONTAL: {
          if("layout/ott_lineup_card_horizontal_0".equals(tag)) {
            return new ProfileCardsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANE2X: {
          if("layout/ott_lineup_card_swimlane2x_0".equals(tag)) {
            return new SettingsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane2x is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANE2XTITLE: {
          if("layout/ott_lineup_card_swimlane2x_title_0".equals(tag)) {
            // This binding takes a single view, so it has no case in the array overload.
            return new TitleLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane2x_title is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANECIRCLE: {
          if("layout/ott_lineup_card_swimlane_circle_0".equals(tag)) {
            return new CardContentBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANEGRIDSEEMORE: {
          if("layout/ott_lineup_card_swimlane_grid_see_more_0".equals(tag)) {
            return new CompactCardContentBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane_grid_see_more is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLIVEEVENTINFOCOMPONENT: {
          if("layout/ott_live_event_info_component_0".equals(tag)) {
            return new TextRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_live_event_info_component is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLIVEINFOCOMPONENT: {
          if("layout/ott_live_info_component_0".equals(tag)) {
            return new MaterialTextRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_live_info_component is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read or layoutId is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array goes to the binding
      // constructor unread.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers only the five array-based layouts; a valid id for any other layout, such as
      // AUXILIARY_ALERT, matches no case and returns null even with a correct tag.
      switch(localizedLayoutId) {
        case  LAYOUT_OTTLINEUPCARD: {
          if("layout/ott_lineup_card_0".equals(tag)) {
            return new HomeCardsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDHORIZONTAL: {
          if("layout/ott_lineup_card_horizontal_0".equals(tag)) {
            return new ProfileCardsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANE2X: {
          if("layout/ott_lineup_card_swimlane2x_0".equals(tag)) {
            return new SettingsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane2x is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANECIRCLE: {
          if("layout/ott_lineup_card_swimlane_circle_0".equals(tag)) {
            return new CardContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTLINEUPCARDSWIMLANEGRIDSEEMORE: {
          if("layout/ott_lineup_card_swimlane_grid_see_more_0".equals(tag)) {
            return new CompactCardContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ott_lineup_card_swimlane_grid_see_more is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: both component_page_header tags return COMPONENT_PAGE_HEADER, which layoutIds maps
    // back to local constant 3; an unknown tag returns 0.
    Integer tmpVal = SharedLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The holder class is initialized on first access, so the map is built on the first getLayoutId
   * call rather than when the mapper class loads.
   */
  private static class SharedLayoutIdLookup {
    /**
     * Thirteen entries cover twelve layouts because component_page_header has two tags.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(13);

    static {
      tagToLayoutId.put("layout/auxiliary_alert_0", AlertLayout.AUXILIARY_ALERT);
      tagToLayoutId.put("layout/card_show_0", AlertLayout.CARD_SHOW);
      tagToLayoutId.put("layout-sw600dp/component_page_header_0", AlertLayout.COMPONENT_PAGE_HEADER);
      tagToLayoutId.put("layout/component_page_header_0", AlertLayout.COMPONENT_PAGE_HEADER);
      tagToLayoutId.put("layout/dialog_newsletter_0", AlertLayout.DIALOG_NEWSLETTER);
      tagToLayoutId.put("layout/ott_lineup_card_0", AlertLayout.OTT_LINEUP_CARD);
      tagToLayoutId.put("layout/ott_lineup_card_horizontal_0", AlertLayout.OTT_LINEUP_CARD_HORIZONTAL);
      tagToLayoutId.put("layout/ott_lineup_card_swimlane2x_0", AlertLayout.OTT_LINEUP_CARD_SWIMLANE2X);
      tagToLayoutId.put("layout/ott_lineup_card_swimlane2x_title_0", AlertLayout.OTT_LINEUP_CARD_SWIMLANE2X_TITLE);
      tagToLayoutId.put("layout/ott_lineup_card_swimlane_circle_0", AlertLayout.OTT_LINEUP_CARD_SWIMLANE_CIRCLE);
      tagToLayoutId.put("layout/ott_lineup_card_swimlane_grid_see_more_0", AlertLayout.OTT_LINEUP_CARD_SWIMLANE_GRID_SEE_MORE);
      tagToLayoutId.put("layout/ott_live_event_info_component_0", AlertLayout.OTT_LIVE_EVENT_INFO_COMPONENT);
      tagToLayoutId.put("layout/ott_live_info_component_0", AlertLayout.OTT_LIVE_INFO_COMPONENT);
    }
  }

  /**
   * Delegates to the same nameOf call as the other mappers in this document.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
