package livetv;

/**
 * Implemented by the fragment component; every live page (LiveBaseFragment) casts it, once per
 * fragment, when it attaches, to fill its injected fields and those of its own class.
 */
public interface LiveBaseFragmentInjector {
    void injectLiveBaseFragment(LiveBaseFragment liveBaseFragment);
}
