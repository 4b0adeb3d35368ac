/*
 * Contract for a component that injects an AccountGuestFragmentTv in this package.
 */
package account.view;

public interface OttFragmentTvInjector {

    void injectFragment(AccountGuestFragmentTv fragment);

}
