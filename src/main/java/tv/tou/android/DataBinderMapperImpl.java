/*
 * Resolves data-binding lookups for the app module. It lists ten other mappers as dependencies,
 * maps layout ids and layout names through two tables, and turns binding ids into names by
 * delegating to BR.nameOf. Both tables are created empty and nothing here adds entries, so every
 * layout lookup falls through to its default of zero or null.
 */
package tv.tou.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout id. SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
     * 0 as no binding.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call, sized for the ten mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(10);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.syvetro.fx.a11y.DataBinderMapperImpl());
        mappers.add(new com.syvetro.fx.mvvm.DataBinderMapperImpl());
        mappers.add(new ott.android.component.easteregg.DataBinderMapperImpl());
        mappers.add(new ott.android.component.mandatoryupdate.DataBinderMapperImpl());
        mappers.add(new ott.android.component.shared.DataBinderMapperImpl());
        mappers.add(new ott.android.feature.easteregg.DataBinderMapperImpl());
        mappers.add(new tv.tou.android.featurescommon.DataBinderMapperImpl());
        mappers.add(new tv.tou.android.video.DataBinderMapperImpl());
        mappers.add(new tv.tou.android.video.support.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        int layoutId = layoutIds.get(i);
        // A positive id with a tagged view still returns null here. Only a positive id on a view
        // with no tag reaches the throw.
        if (layoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // Null and empty arrays return null before views[0] is read, so no index error can occur.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Holder class, so the map is built only when getLayoutId first touches NameLookup.
     */
    private static class NameLookup {
        static final HashMap<String, Integer> nameToId = new HashMap<>(0);
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Null and unknown names both yield 0, the same value a missing layout id gives.
        if (str == null || (num = NameLookup.nameToId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
