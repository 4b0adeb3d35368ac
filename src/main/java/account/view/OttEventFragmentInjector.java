/*
 * Contract a component implements to inject an OttMyAccountFragmentTv from this package.
 */
package account.view;

public interface OttEventFragmentInjector {

    void injectFragment(OttMyAccountFragmentTv fragment);

}
