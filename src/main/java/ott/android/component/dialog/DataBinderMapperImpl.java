/*
 * Resolves the dialog module's layouts to their binding classes and back. getDataBinder turns a
 * framework layout id into a small local constant through layoutIds, reads the root view's tag to
 * pick the exact variant, and builds the matching binding. getLayoutId goes the other way, from a
 * tag string to the framework layout id, through a separate map that lists every variant tag.
 * collectDependencies names two further mappers for layouts outside this one. Both static tables
 * and the switch cases must be kept in step when a layout is added.
 */
package ott.android.component.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogLayoutIds;

import dialogbindings.IncludeMessageBlockBinding;
import dialogbindings.OttDialogBinding;
import dialogbindings.OttDialogSplashBinding;
import dialogbindings.OttFullscreenDialogBinding;
import dialogbindings.OttFullscreenDialogLargeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_INCLUDEMESSAGEBLOCK = 1;

  private static final int LAYOUT_OTTDIALOG = 2;

  private static final int LAYOUT_OTTDIALOGSPLASH = 3;

  private static final int LAYOUT_OTTFULLSCREENDIALOG = 4;

  /**
   * Keyed by framework layout id and valued by the LAYOUT_ constants; the static block fills its
   * four slots once, when the class loads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(DialogLayoutIds.INCLUDE_MESSAGE_BLOCK, LAYOUT_INCLUDEMESSAGEBLOCK);
    layoutIds.put(DialogLayoutIds.OTT_DIALOG, LAYOUT_OTTDIALOG);
    layoutIds.put(DialogLayoutIds.OTT_DIALOG_SPLASH, LAYOUT_OTTDIALOGSPLASH);
    layoutIds.put(DialogLayoutIds.OTT_FULLSCREEN_DIALOG, LAYOUT_OTTFULLSCREENDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances; capacity 2 matches the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ott.android.component.shared.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId DialogLayoutIds.OTT_DIALOG gives 2, so only the ott_dialog case runs; an
    // id from another module gives 0, and the method returns null without reading the tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module with no tag cannot be matched to a variant, so this throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEMESSAGEBLOCK: {
          if("layout/include_message_block_0".equals(tag)) {
            return new IncludeMessageBlockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_message_block is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTDIALOG: {
          if("layout/ott_dialog_0".equals(tag)) {
            return new OttDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTDIALOGSPLASH: {
          if("layout/ott_dialog_splash_0".equals(tag)) {
            return new OttDialogSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_dialog_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_OTTFULLSCREENDIALOG: {
          if("layout/ott_fullscreen_dialog_0".equals(tag)) {
            return new OttFullscreenDialogBinding(component, view);
          }
          // The sw600dp tag marks the larger-screen variant of the same layout and gets its own
          // binding class; both tags share one framework id, so only the tag tells them apart.
          if("layout-sw600dp/ott_fullscreen_dialog_0".equals(tag)) {
            return new OttFullscreenDialogLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ott_fullscreen_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check must come before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No layout here is handled from several root views, so after the tag check this overload
    // returns null for every input that does not throw.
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
    if (tag == null) {
      return 0;
    }
    // The holder class is initialized on first access, so the map is built on the first
    // getLayoutId call. Both fullscreen tags return the same OTT_FULLSCREEN_DIALOG id, and an
    // unknown tag returns 0.
    Integer tmpVal = DialogLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class DialogLayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/include_message_block_0", DialogLayoutIds.INCLUDE_MESSAGE_BLOCK);
      tagToLayoutId.put("layout/ott_dialog_0", DialogLayoutIds.OTT_DIALOG);
      tagToLayoutId.put("layout/ott_dialog_splash_0", DialogLayoutIds.OTT_DIALOG_SPLASH);
      tagToLayoutId.put("layout/ott_fullscreen_dialog_0", DialogLayoutIds.OTT_FULLSCREEN_DIALOG);
      tagToLayoutId.put("layout-sw600dp/ott_fullscreen_dialog_0", DialogLayoutIds.OTT_FULLSCREEN_DIALOG);
    }
  }

  /**
   * Delegates to the same nameOf call as the other mappers in this document, so every mapper turns
   * an id into the same name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
