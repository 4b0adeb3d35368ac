package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates. It adds the app's mapper (which adds its dependencies)
 * by name, so it is loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("tv.tou.android");
  }

  @Override
  public String convertBrIdToString(int localId) {
    return tv.tou.android.BR.nameOf(localId);
  }
}
