package search3;

/**
 * Implemented by the fragment component; BaseSearchFragment casts it to fill SearchFragmentTV's fields.
 */
public interface SearchFragmentTVInjector {
    void injectSearchFragmentTV(SearchFragmentTV searchFragmentTV);
}
