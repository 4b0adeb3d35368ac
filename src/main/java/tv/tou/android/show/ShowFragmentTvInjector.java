package tv.tou.android.show;

/**
 * Implemented by the fragment component; the TV show page, its season rails and its "more" page cast it, once per
 * fragment, to fill their injected fields.
 */
public interface ShowFragmentTvInjector {
    void injectShowFragmentTv(ShowFragmentTv showFragmentTv);

    void injectShowContentFragmentTv(ShowContentFragmentTv showContentFragmentTv);

    void injectShowMoreFragmentTv(ShowMoreFragmentTv showMoreFragmentTv);
}
