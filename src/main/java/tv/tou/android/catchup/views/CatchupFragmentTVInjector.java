package tv.tou.android.catchup.views;

/**
 * Implemented by the fragment component; base.BaseFragment casts it to fill CatchupFragmentTV's fields.
 */
public interface CatchupFragmentTVInjector {
    void injectCatchupFragmentTV(CatchupFragmentTV catchupFragmentTV);
}
