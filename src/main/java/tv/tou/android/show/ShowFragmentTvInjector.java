package tv.tou.android.show;

/**
 * Implemented by the fragment component; the TV show page and its season rails cast it, once per
 * fragment, to fill their injected fields.
 */
public interface ShowFragmentTvInjector {
    void injectShowFragmentTv(ShowFragmentTv showFragmentTv);

    void injectShowContentFragmentTv(ShowContentFragmentTv showContentFragmentTv);
}
