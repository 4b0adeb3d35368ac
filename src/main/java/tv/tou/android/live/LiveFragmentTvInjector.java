package tv.tou.android.live;

/**
 * Implemented by the fragment component; LiveFragmentTv casts it to fill its fields.
 */
public interface LiveFragmentTvInjector {
    void injectLiveFragmentTv(LiveFragmentTv liveFragmentTv);
}
