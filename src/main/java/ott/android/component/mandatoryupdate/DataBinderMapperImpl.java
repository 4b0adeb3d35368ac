/*
 * Declares a mapper for the mandatory-update module that owns no layouts of its own. Its lookups
 * are empty, so getDataBinder yields null and getLayoutId yields 0 for every input. What it adds
 * is collectDependencies, which lists six mappers, including the dialog, easter-egg and shared
 * mappers elsewhere in this document. That way their layouts can be resolved alongside this
 * module.
 */
package ott.android.component.mandatoryupdate;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds, and each call creates a new instance of every dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvetro.fx.a11y.DataBinderMapperImpl());
    result.add(new ott.android.component.dialog.DataBinderMapperImpl());
    result.add(new ott.android.component.easteregg.DataBinderMapperImpl());
    result.add(new ott.android.component.shared.DataBinderMapperImpl());
    result.add(new tv.tou.android.video.support.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With layoutIds empty the localized id is always 0, so the tag check below never runs.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag returns 0 at once; any other tag misses the empty lookup map and also returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = MandatoryUpdateLayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class MandatoryUpdateLayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
