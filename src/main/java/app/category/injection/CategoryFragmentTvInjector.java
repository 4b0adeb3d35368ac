/*
 * Declares the hook a generated component uses to inject CategoryFragmentTv members.
 */
package app.category.injection;

import tv.tou.android.category.CategoryFragmentTv;

public interface CategoryFragmentTvInjector {
    void inject(CategoryFragmentTv fragment);
}
