/*
 * Turns a layout resource id plus the root view's tag into a ViewDataBinding for 30 video layouts,
 * and turns a tag string back into a layout id. A SparseIntArray maps each R.layout id to a local
 * number from 1 to 30, and a switch branches on that number. Inside each case the tag names the
 * resource folder the view came from and picks the binding class, so one layout can yield
 * different bindings per folder. A separate HashMap from the 34 tag strings to R.layout ids serves
 * the reverse lookup. collectDependencies names four other mappers, and BR ids are turned into
 * names through tv.tou.android.BR.
 */
package tv.tou.android.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.video.binding.AdsSkinBinding;
import app.video.binding.ChannelListBinding;
import app.video.binding.ControlPanelBinding;
import app.video.binding.ControlsBinding;
import binding.VideoPanelOptionsMainBindingImpl;
import app.video.binding.CardItemBinding;
import binding.MediaSkinControlsBindingImpl;
import app.video.binding.MediaSkinBinding2;
import app.video.binding.MediaSkinVodBinding;
import app.video.binding.ItemDetailBindingImpl;
import app.video.binding.ItemDetailWithIconBindingImpl;
import app.video.binding.ItemDetailCompactBindingImpl;
import app.video.binding.MessageBlockBindingImpl;
import app.video.binding.PlayerControlsBinding;
import app.video.binding.PlayerControlsBindingImpl;
import app.video.binding.PlayerSkinBinding;
import app.video.binding.PremiumTagBinding;
import app.video.binding.ProgressOverlayBinding;
import app.video.binding.ScreenHeaderBindingImpl;
import app.video.binding.SeasonListPanelBindingImpl;
import app.video.binding.SwitchControlsBinding;
import app.video.binding.SwitchRowBindingImpl;
import app.video.binding.TextOnlyBinding;
import app.video.binding.ThreeViewRowBinding;
import app.video.binding.ToggleRowBinding;
import app.video.binding.VideoActionButtonsBindingImpl;
import app.video.binding.VideoPanelOptionsBinding;
import app.video.binding.VideoPanelShowListsBindingImpl;
import app.video.binding.VideoPlayerBinding;
import app.video.binding.VideoPlayerBinding2;
import app.video.binding.VideoPlayerHostBinding;
import app.video.binding.VideoPlayerHostDebugBinding;
import app.video.binding.VideoSettingsItemBinding;
import app.video.binding.VideoSkinBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this class does not handle.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEO = 1;

  private static final int LAYOUT_ACTIVITYVIDEO = 2;

  private static final int LAYOUT_VIDEODIALOG = 3;

  private static final int LAYOUT_VIDEODIALOGMESSAGEBLOCK = 4;

  private static final int LAYOUT_VIDEOERRORPAGE = 5;

  private static final int LAYOUT_VIDEOPANELAUTOMATICCHAINING = 6;

  /**
   * The tv variant of automatic chaining is its own layout resource, so it gets its own number
   * rather than a tag variant under case 6.
   */
  private static final int LAYOUT_VIDEOPANELAUTOMATICCHAININGTV = 7;

  private static final int LAYOUT_VIDEOPANELOPTIONITEMSELECTION = 8;

  private static final int LAYOUT_VIDEOPANELOPTIONITEMSWITCH = 9;

  private static final int LAYOUT_VIDEOPANELOPTIONITEMVALUE = 10;

  private static final int LAYOUT_VIDEOPANELOPTIONS = 11;

  private static final int LAYOUT_VIDEOPANELOPTIONSMAIN = 12;

  private static final int LAYOUT_VIDEOPANELOPTIONSVIDEOQUALITY = 13;

  private static final int LAYOUT_VIDEOPANELRECOMMENDATIONCHAINING = 14;

  private static final int LAYOUT_VIDEOPANELSHOW = 15;

  private static final int LAYOUT_VIDEOPANELSHOWEPISODEITEM = 16;

  private static final int LAYOUT_VIDEOPANELSHOWEPISODELIST = 17;

  private static final int LAYOUT_VIDEOPANELSHOWSEASONLIST = 18;

  private static final int LAYOUT_VIDEOPLAYER = 19;

  private static final int LAYOUT_VIDEOPLAYERDEBUGCONSOLE = 20;

  private static final int LAYOUT_VIDEOPLAYERHOST = 21;

  private static final int LAYOUT_VIDEOPLAYERHOSTTV = 22;

  private static final int LAYOUT_VIDEOPLAYERLIVEBADGE = 23;

  private static final int LAYOUT_VIDEORECOMMENDATIONITEM = 24;

  private static final int LAYOUT_VIDEOSKINADS = 25;

  private static final int LAYOUT_VIDEOSKINMEDIA = 26;

  private static final int LAYOUT_VIDEOSKINOPTIONS = 27;

  private static final int LAYOUT_VIDEOSKINTITLEAREAINCLUDE = 28;

  private static final int LAYOUT_VIDEOSKINVIDEOLIVEINCLUDE = 29;

  /**
   * 30 is the highest number and matches both the entry count and the capacity of the lookup
   * below.
   */
  private static final int LAYOUT_VIDEOSKINVODINCLUDE = 30;

  /**
   * Sized for exactly 30 entries, one per local number, so filling it in the static block needs no
   * growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once when the class loads, and every later getDataBinder call only reads it. For
    // example, R.layout.video_dialog maps to 3, which selects the LAYOUT_VIDEODIALOG case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog, LAYOUT_VIDEODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog_message_block, LAYOUT_VIDEODIALOGMESSAGEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_error_page, LAYOUT_VIDEOERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_automatic_chaining, LAYOUT_VIDEOPANELAUTOMATICCHAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_automatic_chaining_tv, LAYOUT_VIDEOPANELAUTOMATICCHAININGTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_option_item_selection, LAYOUT_VIDEOPANELOPTIONITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_option_item_switch, LAYOUT_VIDEOPANELOPTIONITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_option_item_value, LAYOUT_VIDEOPANELOPTIONITEMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_options, LAYOUT_VIDEOPANELOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_options_main, LAYOUT_VIDEOPANELOPTIONSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_options_video_quality, LAYOUT_VIDEOPANELOPTIONSVIDEOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_recommendation_chaining, LAYOUT_VIDEOPANELRECOMMENDATIONCHAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_show, LAYOUT_VIDEOPANELSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_show_episode_item, LAYOUT_VIDEOPANELSHOWEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_show_episode_list, LAYOUT_VIDEOPANELSHOWEPISODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_panel_show_season_list, LAYOUT_VIDEOPANELSHOWSEASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, LAYOUT_VIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_debug_console, LAYOUT_VIDEOPLAYERDEBUGCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_host, LAYOUT_VIDEOPLAYERHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_host_tv, LAYOUT_VIDEOPLAYERHOSTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_live_badge, LAYOUT_VIDEOPLAYERLIVEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recommendation_item, LAYOUT_VIDEORECOMMENDATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_skin_ads, LAYOUT_VIDEOSKINADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_skin_media, LAYOUT_VIDEOSKINMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_skin_options, LAYOUT_VIDEOSKINOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_skin_title_area_include, LAYOUT_VIDEOSKINTITLEAREAINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_skin_video_live_include, LAYOUT_VIDEOSKINVIDEOLIVEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_skin_vod_include, LAYOUT_VIDEOSKINVODINCLUDE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; each call builds a new list with new mapper
    // instances, and none is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.a11y.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.mvvm.DataBinderMapperImpl());
    result.add(new tv.tou.android.video.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout not in the table. It throws RuntimeException when the root view has
   * no tag, and IllegalArgumentException when the tag matches none of the folder variants known
   * for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id this module does not own, get yields 0, the branch is skipped and the method falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these 30, so a tagless view of
      // another layout still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every number from 1 to 30 has a case, and each case either
      // returns or throws, so only unknown layouts reach the final null.
      switch(localizedLayoutId) {
        // Two folder variants: a view from the default folder gets VideoPlayerHostBinding and one
        // from layout-land gets VideoPlayerHostDebugBinding; a tag from any other folder throws.
        case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
          if("layout/activity_fullscreen_video_0".equals(tag)) {
            return new VideoPlayerHostBinding(component, view);
          }
          if("layout-land/activity_fullscreen_video_0".equals(tag)) {
            return new VideoPlayerHostDebugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_video is invalid. Received: " + tag);
        }
        // Only the default folder variant exists, so a tag such as layout-land/activity_video_0
        // throws here.
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new VideoPlayerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        // video_dialog yields MessageBlockBindingImpl and video_dialog_message_block yields
        // ScreenHeaderBindingImpl; each accepts only its default-folder tag.
        case  LAYOUT_VIDEODIALOG: {
          if("layout/video_dialog_0".equals(tag)) {
            return new MessageBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODIALOGMESSAGEBLOCK: {
          if("layout/video_dialog_message_block_0".equals(tag)) {
            return new ScreenHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_dialog_message_block is invalid. Received: " + tag);
        }
        // The error page accepts only layout/video_error_page_0, and any other tag throws with the
        // received tag text in the message.
        case  LAYOUT_VIDEOERRORPAGE: {
          if("layout/video_error_page_0".equals(tag)) {
            return new PlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_error_page is invalid. Received: " + tag);
        }
        // The layout-w600dp tag is tested before the default one. Because equals needs an exact
        // match, this order only decides which test runs first, not which binding is returned.
        case  LAYOUT_VIDEOPANELAUTOMATICCHAINING: {
          if("layout-w600dp/video_panel_automatic_chaining_0".equals(tag)) {
            return new SwitchControlsBinding(component, view);
          }
          if("layout/video_panel_automatic_chaining_0".equals(tag)) {
            return new SwitchRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_automatic_chaining is invalid. Received: " + tag);
        }
        // Kept apart from case 6: a view tagged layout/video_panel_automatic_chaining_tv_0 gets
        // ControlsBinding, never one of the case 6 bindings.
        case  LAYOUT_VIDEOPANELAUTOMATICCHAININGTV: {
          if("layout/video_panel_automatic_chaining_tv_0".equals(tag)) {
            return new ControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_automatic_chaining_tv is invalid. Received: " + tag);
        }
        // The selection, switch and value option item layouts each accept only their default tag,
        // and each yields a different binding class.
        case  LAYOUT_VIDEOPANELOPTIONITEMSELECTION: {
          if("layout/video_panel_option_item_selection_0".equals(tag)) {
            return new VideoSettingsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_option_item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELOPTIONITEMSWITCH: {
          if("layout/video_panel_option_item_switch_0".equals(tag)) {
            return new ToggleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_option_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELOPTIONITEMVALUE: {
          if("layout/video_panel_option_item_value_0".equals(tag)) {
            return new ThreeViewRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_option_item_value is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELOPTIONS: {
          if("layout/video_panel_options_0".equals(tag)) {
            return new VideoPanelOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_options is invalid. Received: " + tag);
        }
        // The main options panel yields VideoPanelOptionsMainBindingImpl from the binding package,
        // unlike the app.video.binding classes returned by the cases around it.
        case  LAYOUT_VIDEOPANELOPTIONSMAIN: {
          if("layout/video_panel_options_main_0".equals(tag)) {
            return new VideoPanelOptionsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_options_main is invalid. Received: " + tag);
        }
        // The thrown message names the layout and echoes the tag received, for example "Received:
        // layout-land/video_panel_options_video_quality_0".
        case  LAYOUT_VIDEOPANELOPTIONSVIDEOQUALITY: {
          if("layout/video_panel_options_video_quality_0".equals(tag)) {
            return new VideoActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_options_video_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELRECOMMENDATIONCHAINING: {
          if("layout/video_panel_recommendation_chaining_0".equals(tag)) {
            return new SeasonListPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_recommendation_chaining is invalid. Received: " + tag);
        }
        // The show panel and its episode item, episode list and season list layouts each have a
        // single folder variant.
        case  LAYOUT_VIDEOPANELSHOW: {
          if("layout/video_panel_show_0".equals(tag)) {
            return new VideoPanelShowListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELSHOWEPISODEITEM: {
          if("layout/video_panel_show_episode_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_show_episode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELSHOWEPISODELIST: {
          if("layout/video_panel_show_episode_list_0".equals(tag)) {
            return new ChannelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_show_episode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPANELSHOWSEASONLIST: {
          if("layout/video_panel_show_season_list_0".equals(tag)) {
            return new ProgressOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_panel_show_season_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYER: {
          if("layout/video_player_0".equals(tag)) {
            return new PlayerSkinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        }
        // The debug console yields PlayerControlsBinding, a different class from the
        // PlayerControlsBindingImpl returned for the error page in case 5.
        case  LAYOUT_VIDEOPLAYERDEBUGCONSOLE: {
          if("layout/video_player_debug_console_0".equals(tag)) {
            return new PlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_debug_console is invalid. Received: " + tag);
        }
        // The host and tv host are separate layouts: layout/video_player_host_0 yields
        // VideoPlayerBinding and layout/video_player_host_tv_0 yields VideoSkinBinding.
        case  LAYOUT_VIDEOPLAYERHOST: {
          if("layout/video_player_host_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_host is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYERHOSTTV: {
          if("layout/video_player_host_tv_0".equals(tag)) {
            return new VideoSkinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_host_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYERLIVEBADGE: {
          if("layout/video_player_live_badge_0".equals(tag)) {
            return new TextOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_live_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECOMMENDATIONITEM: {
          if("layout/video_recommendation_item_0".equals(tag)) {
            return new PremiumTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recommendation_item is invalid. Received: " + tag);
        }
        // The ads, media and options skin layouts each accept only their default-folder tag.
        case  LAYOUT_VIDEOSKINADS: {
          if("layout/video_skin_ads_0".equals(tag)) {
            return new AdsSkinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_skin_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSKINMEDIA: {
          if("layout/video_skin_media_0".equals(tag)) {
            return new MediaSkinVodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_skin_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSKINOPTIONS: {
          if("layout/video_skin_options_0".equals(tag)) {
            return new ControlPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_skin_options is invalid. Received: " + tag);
        }
        // Three folder variants are tested in the order land, sw600dp, then default; a tag with
        // both qualifiers, such as layout-sw600dp-land/video_skin_title_area_include_0, matches
        // none of them and throws.
        case  LAYOUT_VIDEOSKINTITLEAREAINCLUDE: {
          if("layout-land/video_skin_title_area_include_0".equals(tag)) {
            return new ItemDetailWithIconBindingImpl(component, view);
          }
          if("layout-sw600dp/video_skin_title_area_include_0".equals(tag)) {
            return new ItemDetailCompactBindingImpl(component, view);
          }
          if("layout/video_skin_title_area_include_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_skin_title_area_include is invalid. Received: " + tag);
        }
        // The live and vod include layouts each have one variant and map to MediaSkinBinding2 and
        // MediaSkinControlsBindingImpl.
        case  LAYOUT_VIDEOSKINVIDEOLIVEINCLUDE: {
          if("layout/video_skin_video_live_include_0".equals(tag)) {
            return new MediaSkinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for video_skin_video_live_include is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSKINVODINCLUDE: {
          if("layout/video_skin_vod_include_0".equals(tag)) {
            return new MediaSkinControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_skin_vod_include is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, that is, when layoutId is not one of the 30
    // layouts.
    return null;
  }

  /**
   * A null or empty array returns null at once. For a known layout only the first view's tag is
   * checked, and a missing tag throws RuntimeException as in the single-view form; every other
   * path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same value used for any tag with no
    // match.
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives a null Integer, which becomes 0 instead of a
    // NullPointerException on unboxing. For example, layout-land/activity_fullscreen_video_0 and
    // layout/activity_fullscreen_video_0 both return R.layout.activity_fullscreen_video.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder, so by Java's class initialization rules the 34-entry map is filled only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 34 is rounded up to 64 buckets; with the default load factor of 0.75 the resize
     * threshold is 48, so the 34 entries never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Several tags share one id: the two activity_fullscreen_video variants, the two automatic
      // chaining variants and the three title area variants. That is why 34 tags cover 30 layouts.
      sKeys.put("layout/activity_fullscreen_video_0", R.layout.activity_fullscreen_video);
      sKeys.put("layout-land/activity_fullscreen_video_0", R.layout.activity_fullscreen_video);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/video_dialog_0", R.layout.video_dialog);
      sKeys.put("layout/video_dialog_message_block_0", R.layout.video_dialog_message_block);
      sKeys.put("layout/video_error_page_0", R.layout.video_error_page);
      sKeys.put("layout-w600dp/video_panel_automatic_chaining_0", R.layout.video_panel_automatic_chaining);
      sKeys.put("layout/video_panel_automatic_chaining_0", R.layout.video_panel_automatic_chaining);
      sKeys.put("layout/video_panel_automatic_chaining_tv_0", R.layout.video_panel_automatic_chaining_tv);
      sKeys.put("layout/video_panel_option_item_selection_0", R.layout.video_panel_option_item_selection);
      sKeys.put("layout/video_panel_option_item_switch_0", R.layout.video_panel_option_item_switch);
      sKeys.put("layout/video_panel_option_item_value_0", R.layout.video_panel_option_item_value);
      sKeys.put("layout/video_panel_options_0", R.layout.video_panel_options);
      sKeys.put("layout/video_panel_options_main_0", R.layout.video_panel_options_main);
      sKeys.put("layout/video_panel_options_video_quality_0", R.layout.video_panel_options_video_quality);
      sKeys.put("layout/video_panel_recommendation_chaining_0", R.layout.video_panel_recommendation_chaining);
      sKeys.put("layout/video_panel_show_0", R.layout.video_panel_show);
      sKeys.put("layout/video_panel_show_episode_item_0", R.layout.video_panel_show_episode_item);
      sKeys.put("layout/video_panel_show_episode_list_0", R.layout.video_panel_show_episode_list);
      sKeys.put("layout/video_panel_show_season_list_0", R.layout.video_panel_show_season_list);
      sKeys.put("layout/video_player_0", R.layout.video_player);
      sKeys.put("layout/video_player_debug_console_0", R.layout.video_player_debug_console);
      sKeys.put("layout/video_player_host_0", R.layout.video_player_host);
      sKeys.put("layout/video_player_host_tv_0", R.layout.video_player_host_tv);
      sKeys.put("layout/video_player_live_badge_0", R.layout.video_player_live_badge);
      sKeys.put("layout/video_recommendation_item_0", R.layout.video_recommendation_item);
      sKeys.put("layout/video_skin_ads_0", R.layout.video_skin_ads);
      sKeys.put("layout/video_skin_media_0", R.layout.video_skin_media);
      sKeys.put("layout/video_skin_options_0", R.layout.video_skin_options);
      sKeys.put("layout-land/video_skin_title_area_include_0", R.layout.video_skin_title_area_include);
      sKeys.put("layout-sw600dp/video_skin_title_area_include_0", R.layout.video_skin_title_area_include);
      sKeys.put("layout/video_skin_title_area_include_0", R.layout.video_skin_title_area_include);
      sKeys.put("layout/video_skin_video_live_include_0", R.layout.video_skin_video_live_include);
      sKeys.put("layout/video_skin_vod_include_0", R.layout.video_skin_vod_include);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names come from tv.tou.android.BR rather than from a class in this package.
    return tv.tou.android.BR.nameOf(localId);
  }
}
