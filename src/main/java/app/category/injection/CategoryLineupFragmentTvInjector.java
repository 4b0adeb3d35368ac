/*
 * Declares the hook a generated component uses to inject CategoryLineupFragmentTv members.
 */
package app.category.injection;

import tv.tou.android.category.CategoryLineupFragmentTv;

public interface CategoryLineupFragmentTvInjector {
    void inject(CategoryLineupFragmentTv fragment);
}
